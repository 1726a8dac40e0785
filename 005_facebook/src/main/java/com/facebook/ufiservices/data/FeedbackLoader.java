/*
 * Fetches single comments with the FetchComment query and turns the executor's results into plain
 * data futures. fetchComment sends the comment id and order as query parameters. dataOf then
 * unwraps the result's data and turns any failure into a failed future carrying a
 * ServiceException. Each getInstance call makes a new loader that holds only the executor.
 */
package com.facebook.ufiservices.data;

import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/** Fetches comments from the server. */
public class FeedbackLoader {
  private final GraphQLQueryExecutor executor;

  FeedbackLoader(GraphQLQueryExecutor executor) {
    this.executor = executor;
  }

  public static FeedbackLoader getInstance(InjectorLike injector) {
    return new FeedbackLoader(GraphQLQueryExecutor.getInstance(injector));
  }

  /** The comment with this id (or client id), or null where the server has none. */
  public ListenableFuture<GraphQLComment> fetchComment(String legacyCommentId, String commentOrderType) {
    return dataOf(executor.execute(GraphQLRequest.create(new TypedGraphQlQueryString<>("FetchComment", GraphQLComment.class)
        .setParam("comment_id", legacyCommentId)
        .setParam("comment_order", commentOrderType))));
  }

  /** The answer's data; a failure becomes a ServiceException. */
  public static <T> ListenableFuture<T> dataOf(ListenableFuture<GraphQLResult<T>> answer) {
    // Both steps run on the thread that completes the answer; because the catch comes after the
    // transform, an exception thrown by getData also ends as a ServiceException.
    return Futures.catchingAsync(Futures.transform(answer, GraphQLResult::getData, MoreExecutors.directExecutor()), Throwable.class,
        error -> Futures.immediateFailedFuture(ServiceException.forException(error)), MoreExecutors.directExecutor());
  }
}
