package com.facebook.friends.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The FriendRequestsFetchMutableContactFields fields of a GraphQL result. */
public interface FriendRequestsConsistencyGraphQLInterfaces$FriendRequestsFetchMutableContactFields extends Parcelable, GraphQLVisitableModel {
}
