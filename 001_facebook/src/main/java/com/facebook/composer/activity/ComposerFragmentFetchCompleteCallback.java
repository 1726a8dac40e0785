/*
 * Passes the end of a fetch future back to the composer fragment: onFetchComplete runs whether the
 * future succeeds or fails.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

/**
 * The result is ignored; success and failure both end in onFetchComplete.
 */
class ComposerFragmentFetchCompleteCallback extends AbstractDisposableFutureCallback {
  final ComposerFragment fragment;

  ComposerFragmentFetchCompleteCallback(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  /**
   * Goes through complete(), which makes the same single call that handleFailure makes directly.
   */
  protected final void handleSuccess(Object result) {
    complete();
  }

  private void complete() {
    this.fragment.onFetchComplete();
  }

  protected final void handleFailure(Throwable error) {
    this.fragment.onFetchComplete();
  }
}
