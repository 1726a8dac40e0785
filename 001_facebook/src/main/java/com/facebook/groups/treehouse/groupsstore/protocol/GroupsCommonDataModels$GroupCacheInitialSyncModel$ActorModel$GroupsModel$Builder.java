/*
 * Public, mutable values for a new groups model: a count, paging info and the group nodes. Nothing
 * checks them.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

import com.google.common.collect.ImmutableList;

/** Values for a new GroupsModel. */
public final class GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel$Builder {
  public int count;
  public GroupsCommonDataModels$GroupCommonDataPageInfoModel pageInfo;
  public ImmutableList<GroupsCommonDataModels$GroupCommonDataModel> nodes;
}
