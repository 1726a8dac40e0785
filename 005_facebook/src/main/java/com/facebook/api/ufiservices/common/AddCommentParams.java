/*
 * Holds the fields a comment post sends, filled in by a builder whose setters each write one field
 * and return the builder for chaining. All fields are public and mutable, and any field not set
 * stays null.
 */
package com.facebook.api.ufiservices.common;

import com.facebook.graphql.model.GraphQLComment;
import com.facebook.ipc.media.MediaItem;

/** What posting a comment sends. */
public class AddCommentParams {
  public String feedbackId;
  public String text;
  public MediaItem mediaItem;
  public GraphQLComment optimisticComment;
  public FeedbackLoggingParams feedbackLoggingParams;
  public String clientId;

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Sets the params one by one. */
  public static class Builder {
    /**
     * The builder writes into this one object, and build() returns that same instance, not a copy.
     * A setter called after build() therefore changes the params already returned, and a second
     * build() returns the same object again.
     */
    private final AddCommentParams params = new AddCommentParams();

    public Builder setFeedbackId(String feedbackId) {
      params.feedbackId = feedbackId;
      return this;
    }

    public Builder setText(String text) {
      params.text = text;
      return this;
    }

    public Builder setMediaItem(MediaItem mediaItem) {
      params.mediaItem = mediaItem;
      return this;
    }

    public Builder setOptimisticComment(GraphQLComment optimisticComment) {
      params.optimisticComment = optimisticComment;
      return this;
    }

    public Builder setFeedbackLoggingParams(FeedbackLoggingParams feedbackLoggingParams) {
      params.feedbackLoggingParams = feedbackLoggingParams;
      return this;
    }

    public Builder setClientId(String clientId) {
      params.clientId = clientId;
      return this;
    }

    public AddCommentParams build() {
      return params;
    }
  }
}
