package com.facebook.friends.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

/** The FriendRequestsContactFields fields of a GraphQL result. */
public interface FriendRequestsConsistencyGraphQLInterfaces$FriendRequestsContactFields extends Parcelable, GraphQLVisitableModel {
}
