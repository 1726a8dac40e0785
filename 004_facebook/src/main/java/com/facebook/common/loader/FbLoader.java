package com.facebook.common.loader;

import com.google.common.util.concurrent.ListenableFuture;

/** Loads results for parameters in the background. */
public interface FbLoader<PARAMS, RESULT, ERROR> {
  /** Told when a load starts, and its outcome on the main thread. */
  interface Callback<PARAMS, RESULT, ERROR> {
    void onLoadingAsync(ListenableFuture future);
    void onLoadSucceeded(PARAMS params, RESULT result);
    void onLoadFailed(PARAMS params, ERROR error);
  }
}
