package com.facebook.friends.protocol;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The profile that a friend-request contact stands for. */
public class FriendRequestsConsistencyGraphQLModels$FriendRequestsRepresentedProfileFieldsModel extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;
  @JsonProperty("name")
  String name;
}
