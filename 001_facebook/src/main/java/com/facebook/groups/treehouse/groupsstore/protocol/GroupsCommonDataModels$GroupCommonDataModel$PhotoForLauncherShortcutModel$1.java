package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of PhotoForLauncherShortcutModel. */
public final class GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel$1 extends ModelCreator<GroupsCommonDataModels$GroupCommonDataModel$PhotoForLauncherShortcutModel> {
}
