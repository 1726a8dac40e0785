/*
 * Holds the server fields of a story set, which Jackson fills from their JSON keys, plus a Builder
 * for copying them. setStories and build cast the builder to GraphQLStorySet$Builder, so they must
 * be called on an instance of that subclass, which is what copyFrom creates. copyFrom reads the
 * set's five getters into a new builder; build then hands that builder to GraphQLStorySet's
 * constructor.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The generated fields of a story set (see GraphQLStorySet for its client state). */
public abstract class GeneratedGraphQLStorySet extends BaseGraphQLModel {
  @JsonProperty("stories")
  GraphQLStorySetStoriesConnection storiesConnection;
  @JsonProperty("cache_id")
  String cacheId;
  @JsonProperty("debug_info")
  String debugInfo;
  @JsonProperty("title")
  GraphQLTextWithEntities title;
  @JsonProperty("tracking")
  String tracking;

  public GraphQLStorySetStoriesConnection getStories() {
    return storiesConnection;
  }

  public String getCacheId() {
    return cacheId;
  }

  public String getDebugInfo() {
    return debugInfo;
  }

  public GraphQLTextWithEntities getTitle() {
    return title;
  }

  public String getTracking() {
    return tracking;
  }

  /** Values for a new story set. */
  public static class Builder {
    protected GraphQLStorySetStoriesConnection storiesConnection;
    protected String cacheId;
    protected String debugInfo;
    protected GraphQLTextWithEntities title;
    protected String tracking;

    /** A builder holding the generated fields of the set. */
    public static GraphQLStorySet$Builder copyFrom(GraphQLStorySet set) {
      GraphQLStorySet$Builder builder = new GraphQLStorySet$Builder().setStories(set.getStories());
      // Only stories has a setter, so the other four values are assigned straight to the protected
      // fields, which this nested class can reach.
      builder.cacheId = set.getCacheId();
      builder.debugInfo = set.getDebugInfo();
      builder.title = set.getTitle();
      builder.tracking = set.getTracking();
      return builder;
    }

    public GraphQLStorySet$Builder setStories(GraphQLStorySetStoriesConnection stories) {
      this.storiesConnection = stories;
      return (GraphQLStorySet$Builder) this;
    }

    public GraphQLStorySet build() {
      // Each call makes a new set from this builder.
      return new GraphQLStorySet((GraphQLStorySet$Builder) this);
    }
  }
}
