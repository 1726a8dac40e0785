package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** One question of a structured survey, and whether it has been answered in full. */
public class GraphQLStructuredSurveyQuestion extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;
  @JsonProperty("is_complete")
  boolean complete;

  public String getId() {
    return id;
  }

  public boolean isComplete() {
    return complete;
  }
}
