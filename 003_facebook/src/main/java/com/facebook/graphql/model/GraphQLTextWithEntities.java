package com.facebook.graphql.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import com.facebook.graphql.modelutil.BaseGraphQLModel;

/** A text with the entities its ranges link to. */
public class GraphQLTextWithEntities extends BaseGraphQLModel {
  @JsonProperty("text")
  String text;

  public String getText() {
    return text;
  }
}
