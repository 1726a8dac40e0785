/*
 * Fetches one feedback object cache-first. When the answer came from an earlier fetch, it follows
 * up with a network-only fetch, so the second callback still sees fresh data. Whether an answer is
 * old is judged by comparing its fetch time with the moment consume was called. Both requests are
 * built by the same policy, and both sets of callbacks run on callbackExecutor.
 */
package com.facebook.api.prefetch;

import com.facebook.api.ufiservices.FeedbackPrefetchPolicy;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.ufiservices.data.FeedbackLoader;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.concurrent.Executor;

/**
 * Hands fetched feedback to two callbacks: the first gets the cached copy where there is one, else
 * the network's answer; the second gets the network's answer. A failure goes to the first, as a
 * ServiceException.
 */
public class GraphQLPrefetchConsumer {
  private final FeedbackPrefetchPolicy policy;
  private final GraphQLQueryExecutor executor;

  GraphQLPrefetchConsumer(FeedbackPrefetchPolicy policy, GraphQLQueryExecutor executor) {
    this.policy = policy;
    this.executor = executor;
  }

  public void consume(String id, FutureCallback<GraphQLFeedback> first, FutureCallback<GraphQLFeedback> second, Executor callbackExecutor) {
    // The time is taken before the request goes out, so a result fetched during this call has
    // getFetchTimeMs() at or after it. For example, with start 1000, a fetch time of 1200 counts
    // as fresh and a fetch time of 400 counts as cached.
    long start = System.currentTimeMillis();
    Futures.addCallback(executor.execute(policy.createRequest(id, GraphQLCachePolicy.CACHE_FIRST)), new FutureCallback<GraphQLResult<GraphQLFeedback>>() {
      @Override
      public void onSuccess(GraphQLResult<GraphQLFeedback> result) {
        // A fresh answer serves both callbacks, and no second request is made.
        if (result.getFetchTimeMs() >= start) {
          first.onSuccess(result.getData());
          second.onSuccess(result.getData());
          return;
        }
        // The from-cache flag is set on a clone, not on the result's own data object.
        GraphQLFeedback cached = (GraphQLFeedback) result.getData().clone();
        cached.setFromCache(true);
        first.onSuccess(cached);
        // A failure of this network fetch reaches second.onFailure as it is, without the
        // ServiceException wrapping used for the first request.
        Futures.addCallback(FeedbackLoader.dataOf(executor.execute(policy.createRequest(id, GraphQLCachePolicy.NETWORK_ONLY))), second, callbackExecutor);
      }

      @Override
      public void onFailure(Throwable error) {
        // Only a failure of the cache-first request lands here, and in that case second is never
        // called.
        first.onFailure(ServiceException.forException(error));
      }
    }, callbackExecutor);
  }
}
