package com.facebook.graphql.model;

import com.facebook.graphql.modelutil.BaseGraphQLModel;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** A story's feedback: its likes, whether the viewer likes it, and its comments. */
public class GraphQLFeedback extends BaseGraphQLModel {
  @JsonProperty("id")
  String id;

  @JsonProperty("does_viewer_like")
  boolean doesViewerLike;

  @JsonProperty("like_count")
  int likeCount;

  @JsonProperty("comments")
  ImmutableList<GraphQLComment> comments;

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

  /** Whether this copy was answered from the cache rather than the network. */
  public boolean isFromCache() {
    return fromCache;
  }

  public void setFromCache(boolean fromCache) {
    this.fromCache = fromCache;
  }
}
