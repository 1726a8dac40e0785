package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** An image at a URI. */
public class GraphQLImage extends BaseGraphQLModel {
  @JsonProperty("uri")
  String uri;

  public String getUri() {
    return uri;
  }
}
