package com.facebook.ufiservices.futures;

import com.facebook.api.ufiservices.common.AddCommentParams;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.google.common.util.concurrent.ListenableFuture;

/** Sends comment mutations to the server. */
public class UFIFuturesGenerator {
  private final GraphQLQueryExecutor executor;

  UFIFuturesGenerator(GraphQLQueryExecutor executor) {
    this.executor = executor;
  }

  public static UFIFuturesGenerator getInstance(InjectorLike injector) {
    return new UFIFuturesGenerator(GraphQLQueryExecutor.getInstance(injector));
  }

  /** Posts the comment; the future gives the server's comment. */
  public ListenableFuture<GraphQLComment> addComment(String clientId, PendingCommentInputEntry commentInput, AddCommentParams.Builder paramsBuilder) {
    AddCommentParams params = paramsBuilder.build();
    return FeedbackLoader.dataOf(executor.execute(GraphQLRequest.create(new TypedGraphQlQueryString<>("AddComment", GraphQLComment.class)
        .setParam("feedback_id", params.feedbackId)
        .setParam("text", params.text)
        .setParam("client_id", clientId))));
  }
}
