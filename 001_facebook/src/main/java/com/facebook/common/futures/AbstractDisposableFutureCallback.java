package com.facebook.common.futures;

import com.google.common.util.concurrent.FutureCallback;

/** A future callback that can be disposed of, after which it ignores the result. */
public abstract class AbstractDisposableFutureCallback<T> implements FutureCallback<T> {
  private volatile boolean disposed;

  @Override
  public final void onSuccess(T result) {
    if (!disposed) {
      handleSuccess(result);
    }
  }

  @Override
  public final void onFailure(Throwable error) {
    if (!disposed) {
      handleFailure(error);
    }
  }

  public void dispose() {
    disposed = true;
  }

  public boolean isDisposed() {
    return disposed;
  }

  protected abstract void handleSuccess(T result);

  protected abstract void handleFailure(Throwable error);
}
