/*
 * Public, mutable holder for the GraphQL object type and the contact model of a new fetch-mutable
 * contact model; both start null.
 */
package com.facebook.friends.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

/** Values for a new FriendRequestsFetchMutableContactFieldsModel. */
public final class FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel$Builder {
  public GraphQLObjectType graphqlObjectType;
  public FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel contact;
}
