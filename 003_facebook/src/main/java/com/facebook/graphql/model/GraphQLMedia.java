package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A photo or video of an attachment: its type and image. */
public class GraphQLMedia extends BaseGraphQLModel {
  @JsonProperty("__type__")
  GraphQLObjectType objectType;

  @JsonProperty("image")
  GraphQLImage image;

  public GraphQLObjectType getObjectType() {
    return objectType;
  }

  public GraphQLImage getImage() {
    return image;
  }
}
