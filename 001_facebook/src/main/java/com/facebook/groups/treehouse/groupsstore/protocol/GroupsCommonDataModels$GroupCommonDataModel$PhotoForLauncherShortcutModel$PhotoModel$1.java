package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of PhotoModel. */
public final class GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel$1 extends ModelCreator<GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$PhotoModel> {
}
