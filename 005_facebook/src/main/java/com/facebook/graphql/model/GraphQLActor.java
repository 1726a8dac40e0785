package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Someone who acts: a comment's author, a liker, the viewer, whom a story is from. */
public class GraphQLActor extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;

  @JsonProperty("name")
  String name;

  @JsonProperty("profile_picture")
  GraphQLImage profilePicture;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getProfilePictureURL() {
    return profilePicture == null ? null : profilePicture.uri;
  }
}
