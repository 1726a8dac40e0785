/*
 * Adds six private fields of state to the generated story set: the story list, visibility, rank,
 * visible height, a bitmask of logged sponsored impressions and a pivot parent story. The builder
 * constructor copies both the generated fields and this state from a GraphQLStorySet$Builder,
 * reading the builder's private state through its static xxxOf methods. The static xxxOf methods
 * here give the rest of the package the same read access to a set's state.
 */
package com.facebook.graphql.model;

import java.util.List;

/** A set of stories shown as one feed unit, with the client state of that unit. */
public class GraphQLStorySet extends GeneratedGraphQLStorySet {
  private List<GraphQLStory> storyList;
  private HideableUnit$StoryVisibility storyVisibility;
  private int sponsoredImpressionsLoggedBitmask;
  private int visibleHeight;
  private int storyRank;
  private GraphQLStory pivotParent;

  /**
   * Leaves all six fields at Java defaults: null for the references and zero for the ints.
   */
  public GraphQLStorySet() {
  }

  GraphQLStorySet(GraphQLStorySet$Builder builder) {
    storiesConnection = builder.storiesConnection;
    cacheId = builder.cacheId;
    debugInfo = builder.debugInfo;
    title = builder.title;
    tracking = builder.tracking;
    pivotParent = GraphQLStorySet$Builder.pivotParentOf(builder);
    storyList = GraphQLStorySet$Builder.storyListOf(builder);
    storyRank = GraphQLStorySet$Builder.storyRankOf(builder);
    storyVisibility = GraphQLStorySet$Builder.storyVisibilityOf(builder);
    sponsoredImpressionsLoggedBitmask = GraphQLStorySet$Builder.sponsoredImpressionsLoggedBitmaskOf(builder);
    visibleHeight = GraphQLStorySet$Builder.visibleHeightOf(builder);
  }

  static List<GraphQLStory> storyListOf(GraphQLStorySet set) {
    return set.storyList;
  }

  static HideableUnit$StoryVisibility storyVisibilityOf(GraphQLStorySet set) {
    return set.storyVisibility;
  }

  static int sponsoredImpressionsLoggedBitmaskOf(GraphQLStorySet set) {
    return set.sponsoredImpressionsLoggedBitmask;
  }

  static int visibleHeightOf(GraphQLStorySet set) {
    return set.visibleHeight;
  }

  static int storyRankOf(GraphQLStorySet set) {
    return set.storyRank;
  }

  static GraphQLStory pivotParentOf(GraphQLStorySet set) {
    return set.pivotParent;
  }
}
