package com.facebook.api.ufiservices.common;

import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLFeedback;

/** What liking or unliking a story sends: the feedback, the like state wanted and who likes. */
public class TogglePostLikeParams {
  public FeedbackLoggingParams feedbackLoggingParams;
  public GraphQLFeedback feedback;
  public boolean liked;
  public GraphQLActor actor;

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Sets the params one by one. */
  public static class Builder {
    private final TogglePostLikeParams params = new TogglePostLikeParams();

    public Builder setFeedbackLoggingParams(FeedbackLoggingParams feedbackLoggingParams) {
      params.feedbackLoggingParams = feedbackLoggingParams;
      return this;
    }

    public Builder setFeedback(GraphQLFeedback feedback) {
      params.feedback = feedback;
      return this;
    }

    public Builder setLiked(boolean liked) {
      params.liked = liked;
      return this;
    }

    public Builder setActor(GraphQLActor actor) {
      params.actor = actor;
      return this;
    }

    public TogglePostLikeParams build() {
      return params;
    }
  }
}
