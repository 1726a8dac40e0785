/*
 * Text with its entity ranges, filled by Jackson from "text" and "ranges".
 */
package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** A text with the entities its ranges link to. */
public class GraphQLTextWithEntities extends BaseGraphQLModel {
  @JsonProperty("text")
  String text;

  public String getText() {
    return text;
  }

  @JsonProperty("ranges")
  ImmutableList<GraphQLEntityAtRange> ranges;

  /**
   * Never returns null: a missing "ranges" key gives an empty list, so callers can iterate without
   * a check, unlike getText.
   */
  public ImmutableList<GraphQLEntityAtRange> getRanges() {
    return ranges == null ? ImmutableList.of() : ranges;
  }
}
