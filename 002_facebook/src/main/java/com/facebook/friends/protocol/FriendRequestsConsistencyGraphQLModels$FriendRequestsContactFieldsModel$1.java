package com.facebook.friends.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of FriendRequestsContactFieldsModel. */
public final class FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel$1 extends ModelCreator<FriendRequestsConsistencyGraphQLModels$FriendRequestsContactFieldsModel> {
}
