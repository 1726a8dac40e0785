package com.facebook.groups.treehouse.groupsstore.protocol;

/** Values for a new GroupFeedModel. */
public final class GroupsCommonDataModels$GroupCacheUnseenSyncModel$ActorModel$GroupsModel$NodesModel$GroupFeedModel$Builder {
  public int unseenCount;
}
