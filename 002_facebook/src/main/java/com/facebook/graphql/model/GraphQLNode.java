package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Any object with an id: its type, id and URL. */
public class GraphQLNode extends BaseGraphQLModel {
  @JsonProperty("__type__")
  GraphQLObjectType objectType;

  @JsonProperty("id")
  String id;

  @JsonProperty("url")
  String urlString;

  public GraphQLObjectType getObjectType() {
    return objectType;
  }

  public String getId() {
    return id;
  }

  public String getUrlString() {
    return urlString;
  }
}
