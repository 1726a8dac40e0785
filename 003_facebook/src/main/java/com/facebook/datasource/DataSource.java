package com.facebook.datasource;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * The result of an image request, as a future. The source owns its result: a caller that keeps it
 * copies it, and close() then cancels the work or releases the result.
 */
public interface DataSource<T> extends ListenableFuture<T> {
  void close();
}
