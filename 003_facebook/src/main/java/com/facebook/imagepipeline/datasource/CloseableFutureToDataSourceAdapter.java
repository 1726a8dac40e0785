/*
 * Wraps a future as a DataSource by forwarding to it. close() cancels the future, or, if it has
 * already finished, closes its result.
 */
package com.facebook.imagepipeline.datasource;

import com.facebook.datasource.DataSource;
import com.google.common.io.Closeables;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.Closeable;
import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/** A data source over a future of a Closeable result (or null), which close() releases. */
public class CloseableFutureToDataSourceAdapter<T> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<T> implements DataSource<T> {
  private CloseableFutureToDataSourceAdapter(ListenableFuture<T> future) {
    super(future);
  }

  public static <T> DataSource<T> create(ListenableFuture<T> future) {
    return new CloseableFutureToDataSourceAdapter<>(future);
  }

  @Override
  public void close() {
    // cancel returns false once the future is done, so a produced result exists and must be closed
    // here; getDone then does not block.
    if (!cancel(true)) {
      try {
        // Passing true makes Closeables.close swallow an IOException thrown by close, and a null
        // result is skipped.
        Closeables.close((Closeable) Futures.getDone(this), true);
      } catch (ExecutionException | CancellationException | IOException e) {
        // Nothing was produced, so nothing is released.
      }
    }
  }
}
