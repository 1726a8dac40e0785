package com.facebook.groups.treehouse.groupsstore.protocol;

/** Values for a new GroupCacheInitialSyncModel. */
public final class GroupsCommonDataModels$GroupCacheInitialSyncModel$Builder {
  public GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel actor;
}
