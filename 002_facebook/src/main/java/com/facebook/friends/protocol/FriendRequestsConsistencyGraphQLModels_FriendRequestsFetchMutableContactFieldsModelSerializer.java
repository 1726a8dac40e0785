package com.facebook.friends.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes FriendRequestsFetchMutableContactFieldsModel as JSON. */
public class FriendRequestsConsistencyGraphQLModels_FriendRequestsFetchMutableContactFieldsModelSerializer extends ModelJsonSerializer {
}
