package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Where a link to an object is to be sent instead. */
public class GraphQLRedirectionInfo extends BaseGraphQLModel {
  @JsonProperty("url")
  String urlString;

  public String getUrlString() {
    return urlString;
  }
}
