package com.facebook.api.ufiservices;

import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;

/** How a story's feedback is fetched for the comments flyout: the feedback query, cached for an hour. */
public class FeedbackPrefetchPolicy {
  public static FeedbackPrefetchPolicy getInstance(InjectorLike injector) {
    return new FeedbackPrefetchPolicy();
  }

  public GraphQLRequest<GraphQLFeedback> createRequest(String feedbackId, GraphQLCachePolicy cachePolicy) {
    return GraphQLRequest.create(new TypedGraphQlQueryString<>("FetchFeedback", GraphQLFeedback.class).setParam("feedback_id", feedbackId))
        .setCachePolicy(cachePolicy)
        .setMaxCacheAge(3600);
  }
}
