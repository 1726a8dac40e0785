package com.facebook.friends.protocol;

import com.facebook.graphql.modelutil.ModelCreator;

/** Parcel creator of FriendRequestsFetchMutableContactFieldsModel. */
public final class FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel$1 extends ModelCreator<FriendRequestsConsistencyGraphQLModels$FriendRequestsFetchMutableContactFieldsModel> {
}
