/*
 * Holds the stories read from the "nodes" JSON key.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** The stories of a story set. */
public class GraphQLStorySetStoriesConnection extends BaseGraphQLModel {
  @JsonProperty("nodes")
  ImmutableList<GraphQLStory> nodes;

  /**
   * Never returns null: an unset list reads as an empty ImmutableList, so callers can iterate at
   * once.
   */
  public ImmutableList<GraphQLStory> getNodes() {
    return nodes == null ? ImmutableList.of() : nodes;
  }
}
