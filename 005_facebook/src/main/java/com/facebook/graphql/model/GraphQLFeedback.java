package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** A story's or a comment's feedback: its likes (and likers), whether the viewer likes it, and its comments. */
public class GraphQLFeedback extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;

  @JsonProperty("does_viewer_like")
  boolean doesViewerLike;

  @JsonProperty("like_count")
  int likeCount;

  @JsonProperty("comments")
  ImmutableList<GraphQLComment> comments;

  @JsonProperty("likers")
  ImmutableList<GraphQLActor> likers;

  private boolean fromCache;

  public String getId() {
    return id;
  }

  public boolean getDoesViewerLike() {
    return doesViewerLike;
  }

  public int getLikeCount() {
    return likeCount;
  }

  public ImmutableList<GraphQLComment> getComments() {
    return ImmutableListHelper.toImmutableList(comments);
  }

  public ImmutableList<GraphQLActor> getLikers() {
    return ImmutableListHelper.toImmutableList(likers);
  }

  /** Whether this copy was answered from the cache rather than the network. */
  public boolean isFromCache() {
    return fromCache;
  }

  public void setFromCache(boolean fromCache) {
    this.fromCache = fromCache;
  }
}
