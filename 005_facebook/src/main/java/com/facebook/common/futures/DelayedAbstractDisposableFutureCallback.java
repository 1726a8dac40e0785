package com.facebook.common.futures;

import android.os.Handler;
import android.os.Looper;

import com.facebook.debug.log.BLog;

import javax.annotation.Nullable;

/**
 * A disposable callback whose result reaches the main thread. Once delayed, it posts the result to
 * the main looper instead of handling it where the future completed.
 */
public abstract class DelayedAbstractDisposableFutureCallback<T> extends AbstractDisposableFutureCallback<T> {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean delayed;

  public void delay() {
    delayed = true;
  }

  @Override
  protected final void handleSuccess(T result) {
    run(() -> {
      if (!isDisposed()) {
        onSuccessOnUiThread(result);
      }
    });
  }

  @Override
  protected final void handleFailure(Throwable error) {
    run(() -> {
      if (!isDisposed()) {
        onFailureOnUiThread(error);
      }
    });
  }

  private void run(Runnable work) {
    if (delayed || Looper.myLooper() != Looper.getMainLooper()) {
      handler.post(work);
    } else {
      work.run();
    }
  }

  protected abstract void onSuccessOnUiThread(@Nullable T result);

  protected void onFailureOnUiThread(Throwable error) {
    BLog.debug(getClass(), "Failed: " + error);
  }
}
