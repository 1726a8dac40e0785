package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** A page. */
public class GraphQLPage extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;

  public String getId() {
    return id;
  }
}
