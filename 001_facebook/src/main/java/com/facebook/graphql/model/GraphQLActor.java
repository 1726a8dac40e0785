package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Who a story is from: a person or a page, with a profile picture. */
public class GraphQLActor extends BaseGraphQLModel {
  @JsonProperty("profile_picture")
  GraphQLImage profilePicture;

  public String getProfilePictureURL() {
    return profilePicture == null ? null : profilePicture.uri;
  }
}
