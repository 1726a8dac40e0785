package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A photo or video of an attachment: its type and image, and for a video (type 1063) its stream. */
public class GraphQLMedia extends BaseGraphQLModel {
  @JsonProperty("__type__")
  GraphQLObjectType objectType;

  @JsonProperty("image")
  GraphQLImage image;

  @JsonProperty("id")
  String id;

  @JsonProperty("playable_url")
  String playableUrl;

  @JsonProperty("is_playable")
  boolean isPlayable;

  public GraphQLObjectType getObjectType() {
    return objectType;
  }

  public GraphQLImage getImage() {
    return image;
  }

  public String getId() {
    return id;
  }

  public String getPlayableUrlString() {
    return playableUrl;
  }

  public boolean isPlayable() {
    return isPlayable;
  }
}
