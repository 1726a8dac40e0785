package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** A range of a text (offset and length in chars) that stands for an entity. */
public class GraphQLEntityAtRange extends BaseGraphQLModel {
  @JsonProperty("offset")
  int offset;

  @JsonProperty("length")
  int length;

  @JsonProperty("entity")
  GraphQLEntity entity;

  public int getOffset() {
    return offset;
  }

  public int getLength() {
    return length;
  }

  public GraphQLEntity getEntity() {
    return entity;
  }
}
