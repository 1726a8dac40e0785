package com.facebook.friends.protocol;

import com.facebook.common.json.ModelJsonSerializer;

/** Writes FriendRequestsContactFieldsModel as JSON. */
public class FriendRequestsConsistencyGraphQLModels_FriendRequestsContactFieldsModelSerializer extends ModelJsonSerializer {
}
