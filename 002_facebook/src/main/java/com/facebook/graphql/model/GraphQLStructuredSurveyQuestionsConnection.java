/*
 * Holds the survey questions read from the "nodes" JSON key.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** Questions of a structured survey. */
public class GraphQLStructuredSurveyQuestionsConnection extends BaseGraphQLModel {
  @JsonProperty("nodes")
  ImmutableList<GraphQLStructuredSurveyQuestion> nodes;

  /**
   * Never returns null: an unset list reads as an empty ImmutableList, so callers can loop over it
   * without a check.
   */
  public ImmutableList<GraphQLStructuredSurveyQuestion> getNodes() {
    return nodes == null ? ImmutableList.of() : nodes;
  }
}
