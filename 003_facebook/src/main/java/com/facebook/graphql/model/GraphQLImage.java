package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** An image at a URI. */
public class GraphQLImage extends BaseGraphQLModel {
  @JsonProperty("uri")
  String uri;
}
