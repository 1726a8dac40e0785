/*
 * Holds the values for a new GeneratedGraphQLStorySaveInfo in public mutable fields; unset object
 * fields stay null.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLStorySaveNuxType;
import com.google.common.collect.ImmutableList;

/** Values for a new GeneratedGraphQLStorySaveInfo. */
public final class GeneratedGraphQLStorySaveInfo$Builder {
  public GraphQLTextWithEntities descriptionForSaveAll;
  public GraphQLTextWithEntities descriptionForUnsaveAll;
  public ImmutableList<GraphQLStorySaveInfoItem> itemsForSaveAll;
  /**
   * Both durations are ints, so an unset one reads as 0, not null.
   */
  public int storySaveNuxMaxConsumeDuration;
  public int storySaveNuxMinConsumeDuration;
  public GraphQLStorySaveNuxType storySaveNuxType;
  public GraphQLTextWithEntities titleForSaveAll;
  public GraphQLTextWithEntities titleForUnsaveAll;
}
