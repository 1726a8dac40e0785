package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of ParentGroupModel. */
public final class GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel$1 extends ModelCreator<GroupsCommonDataModels$GroupCommonDataModel$ParentGroupModel> {
}
