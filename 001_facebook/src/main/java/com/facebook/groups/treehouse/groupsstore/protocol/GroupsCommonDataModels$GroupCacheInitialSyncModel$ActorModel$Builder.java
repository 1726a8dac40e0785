/*
 * A holder of public, mutable values for a new actor model, one field per value; nothing checks
 * them.
 */
package com.facebook.groups.treehouse.groupsstore.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

/** Values for a new ActorModel. */
public final class GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$Builder {
  public GraphQLObjectType graphqlObjectType;
  public GroupsCommonDataModels$GroupCacheInitialSyncModel$ActorModel$GroupsModel groups;
}
