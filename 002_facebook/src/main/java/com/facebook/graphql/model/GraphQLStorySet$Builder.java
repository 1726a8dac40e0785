/*
 * Extends the generated story-set builder with extra state: story visibility, visible height,
 * rank, a sponsored-impressions bitmask, a pivot parent story and a story list. fromStorySet seeds
 * a builder from an existing set. The package-private static accessors let other code in this
 * package read these private fields.
 */
package com.facebook.graphql.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

public class GraphQLStorySet$Builder extends GeneratedGraphQLStorySet.Builder {
    private int sponsoredImpressionsLoggedBitmask;
    private HideableUnit$StoryVisibility storyVisibility;
    private int visibleHeight;
    private int storyRank;
    private GraphQLStory pivotParent;
    private List<GraphQLStory> storyList;

    /**
     * Package-private, so only classes in this package can read the builder's private state;
     * storyList and storyRank have no other getter here.
     */
    static GraphQLStory pivotParentOf(GraphQLStorySet$Builder builder) {
        return builder.pivotParent;
    }

    static List storyListOf(GraphQLStorySet$Builder builder) {
        return builder.storyList;
    }

    static int storyRankOf(GraphQLStorySet$Builder builder) {
        return builder.storyRank;
    }

    static HideableUnit$StoryVisibility storyVisibilityOf(GraphQLStorySet$Builder builder) {
        return builder.storyVisibility;
    }

    static int sponsoredImpressionsLoggedBitmaskOf(GraphQLStorySet$Builder builder) {
        return builder.sponsoredImpressionsLoggedBitmask;
    }

    static int visibleHeightOf(GraphQLStorySet$Builder builder) {
        return builder.visibleHeight;
    }

    @Deprecated
    public final GraphQLStorySet$Builder setStoryList(@Nullable ImmutableList<GraphQLStory> list) {
        // When a stories connection already exists, it is copied through its own builder so its
        // other fields survive and only the nodes are replaced; otherwise a new empty connection
        // receives the nodes. A null list is passed to setNodes unchanged.
        return super.setStories((this.storiesConnection != null ? GraphQLStorySetStoriesConnection$Builder.fromConnection(this.storiesConnection)
                : new GraphQLStorySetStoriesConnection$Builder()).setNodes(list).build());
    }

    public static GraphQLStorySet$Builder fromStorySet(GraphQLStorySet set) {
        // copyFrom fills the generated fields; the lines below then copy the state this subclass
        // adds and reassign cacheId, debugInfo, title and tracking from the set's getters.
        GraphQLStorySet$Builder builder = GeneratedGraphQLStorySet.Builder.copyFrom(set);
        builder.storyList = GraphQLStorySet.storyListOf(set);
        builder.cacheId = set.getCacheId();
        builder.debugInfo = set.getDebugInfo();
        builder.title = set.getTitle();
        builder.tracking = set.getTracking();
        builder.storyVisibility = GraphQLStorySet.storyVisibilityOf(set);
        builder.sponsoredImpressionsLoggedBitmask = GraphQLStorySet.sponsoredImpressionsLoggedBitmaskOf(set);
        builder.visibleHeight = GraphQLStorySet.visibleHeightOf(set);
        builder.storyRank = GraphQLStorySet.storyRankOf(set);
        builder.pivotParent = GraphQLStorySet.pivotParentOf(set);
        return builder;
    }

    public int getSponsoredImpressionsLoggedBitmask() {
        return this.sponsoredImpressionsLoggedBitmask;
    }

    public HideableUnit$StoryVisibility getStoryVisibility() {
        return this.storyVisibility;
    }

    public int getVisibleHeight() {
        return this.visibleHeight;
    }

    public GraphQLStory getPivotParent() {
        return this.pivotParent;
    }
}
