package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of GroupCommonDataPageInfoModel. */
public final class GroupsCommonDataModels$GroupCommonDataPageInfoModel$1 extends ModelCreator<GroupsCommonDataModels$GroupCommonDataPageInfoModel> {
}
