/*
 * Builds and runs the "ToggleLike" mutation through the GraphQL executor that getInstance takes
 * from the injector. toggleLike reads the feedback id, the wanted like state and the actor from
 * its params.
 */
package com.facebook.api.feedcache.memory;

import com.facebook.api.ufiservices.common.TogglePostLikeParams;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.google.common.util.concurrent.ListenableFuture;

/** Sends feedback mutations to the server. */
public class FeedbackGraphQLGenerator {
  private final GraphQLQueryExecutor executor;

  FeedbackGraphQLGenerator(GraphQLQueryExecutor executor) {
    this.executor = executor;
  }

  public static FeedbackGraphQLGenerator getInstance(InjectorLike injector) {
    return new FeedbackGraphQLGenerator(GraphQLQueryExecutor.getInstance(injector));
  }

  /** Sets the actor's like on the feedback; the future gives the feedback as the server has it then. */
  public ListenableFuture<GraphQLFeedback> toggleLike(TogglePostLikeParams params) {
    // params.feedback must be set, since its id is read without a check, while a null actor is
    // sent as a null actor_id. FeedbackLoader.dataOf turns the executor's result future into the
    // ListenableFuture<GraphQLFeedback> this method returns.
    return FeedbackLoader.dataOf(executor.execute(GraphQLRequest.create(new TypedGraphQlQueryString<>("ToggleLike", GraphQLFeedback.class)
        .setParam("feedback_id", params.feedback.getId())
        .setParam("liked", params.liked)
        .setParam("actor_id", params.actor == null ? null : params.actor.getId()))));
  }
}
