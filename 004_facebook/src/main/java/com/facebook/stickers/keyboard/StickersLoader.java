/*
 * Runs a FetchStickersQuery for the ids in Params and reports it through one callback. startLoad()
 * records its future as the pending one and hands it to onLoadingAsync. The result goes to the
 * callback captured at start, on the UI-thread executor, only while that future is still pending,
 * so a newer startLoad() or a cancelLoad() silences it.
 */
package com.facebook.stickers.keyboard;

import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.loader.FbLoader;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.InjectorLike;
import com.facebook.stickers.model.Sticker;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Loads stickers by id from the server, one load at a time: the callback hears of the pending
 * load only, on the main thread; a cancelled load is never reported.
 */
public class StickersLoader implements FbLoader<StickersLoader.Params, StickersLoader.Results, Throwable> {
  private final GraphQLQueryExecutor queryExecutor;
  private final Executor uiThreadExecutor;
  /**
   * Must be set before startLoad, which calls it at once; changing it later doesn't reach loads
   * already started.
   */
  private FbLoader.Callback<Params, Results, Throwable> callback;
  @Nullable
  private ListenableFuture<GraphQLResult<Results>> pending;

  /** The stickers to load. */
  public static class Params {
    final List<String> stickerIds;

    public Params(List<String> stickerIds) {
      this.stickerIds = stickerIds;
    }
  }

  /** The loaded stickers, in the order of their ids. */
  public static class Results {
    public List<Sticker> stickers;
  }

  StickersLoader(GraphQLQueryExecutor queryExecutor, Executor uiThreadExecutor) {
    this.queryExecutor = queryExecutor;
    this.uiThreadExecutor = uiThreadExecutor;
  }

  /** A new loader each call, so each user has its own callback and pending load. */
  public static StickersLoader getInstance(InjectorLike injector) {
    return new StickersLoader(GraphQLQueryExecutor.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  public void setCallback(FbLoader.Callback<Params, Results, Throwable> callback) {
    this.callback = callback;
  }

  public void cancelLoad() {
    if (pending != null) {
      // Cancelling makes the future fail, but pending is cleared here, so onFailure sees a
      // different pending value and reports nothing.
      pending.cancel(true);
      pending = null;
    }
  }

  public void startLoad(Params params) {
    // Captured so this load reports to the callback that was set when it started.
    FbLoader.Callback<Params, Results, Throwable> told = callback;
    ListenableFuture<GraphQLResult<Results>> future = queryExecutor.execute(GraphQLRequest.create(
        new TypedGraphQlQueryString<>("FetchStickersQuery", Results.class)
            .setParam("sticker_ids", params.stickerIds)));
    pending = future;
    // The callback gets the future before any outcome, since the result callback is added only
    // afterwards.
    told.onLoadingAsync(future);
    Futures.addCallback(future, new FutureCallback<GraphQLResult<Results>>() {
      @Override
      public void onSuccess(GraphQLResult<Results> result) {
        // An identity check: after loads A then B, pending is B, so A's result is dropped here.
        if (pending == future) {
          pending = null;
          told.onLoadSucceeded(params, result.getData());
        }
      }

      @Override
      public void onFailure(Throwable error) {
        if (pending == future) {
          pending = null;
          told.onLoadFailed(params, error);
        }
      }
    }, uiThreadExecutor);
  }
}
