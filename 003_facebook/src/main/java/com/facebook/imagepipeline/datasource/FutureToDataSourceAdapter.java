/*
 * Wraps a future as a DataSource by forwarding to it; close() only cancels.
 */
package com.facebook.imagepipeline.datasource;

import com.facebook.datasource.DataSource;
import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** A data source over a future whose result holds nothing to release. */
public class FutureToDataSourceAdapter<T> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<T> implements DataSource<T> {
  private FutureToDataSourceAdapter(ListenableFuture<T> future) {
    super(future);
  }

  public static <T> DataSource<T> create(ListenableFuture<T> future) {
    return new FutureToDataSourceAdapter<>(future);
  }

  @Override
  public void close() {
    // Cancelling a finished future does nothing, so closing after completion leaves the result to
    // whoever holds it.
    cancel(true);
  }
}
