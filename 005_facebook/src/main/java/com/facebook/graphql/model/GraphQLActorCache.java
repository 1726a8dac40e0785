/*
 * Keeps the viewer's actor, fetched with the FetchViewer query as soon as the cache is built.
 * Reads never wait: until a fetch succeeds they return null and start another fetch, so several
 * may be in flight at once, and each one that succeeds writes the field.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import javax.annotation.Nullable;

/** Holds the viewer as an actor, fetched from the server; until it arrives the viewer is null. */
public class GraphQLActorCache {
  private final GraphQLQueryExecutor executor;
  /**
   * Volatile because the callback writes it on whatever thread completes the query, while reads
   * may come from another.
   */
  private volatile GraphQLActor viewer;

  protected GraphQLActorCache(GraphQLQueryExecutor executor) {
    this.executor = executor;
    fetchViewer();
  }

  @Nullable
  public GraphQLActor getViewerAsActor() {
    if (viewer == null) {
      fetchViewer();
    }
    return viewer;
  }

  private void fetchViewer() {
    Futures.addCallback(executor.execute(GraphQLRequest.create(new TypedGraphQlQueryString<>("FetchViewer", GraphQLActor.class))),
        new FutureCallback<GraphQLResult<GraphQLActor>>() {
          @Override
          public void onSuccess(GraphQLResult<GraphQLActor> result) {
            viewer = result.getData();
          }

          @Override
          public void onFailure(Throwable error) {
          }
        }, MoreExecutors.directExecutor());
  }
}
