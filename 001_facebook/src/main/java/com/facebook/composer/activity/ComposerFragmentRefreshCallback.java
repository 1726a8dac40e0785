/*
 * Ends loading whatever the outcome. Success and failure of the future both call the fragment's
 * onLoadComplete, and the success result is ignored.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;

class ComposerFragmentRefreshCallback extends AbstractDisposableFutureCallback {
  final ComposerFragment fragment;

  ComposerFragmentRefreshCallback(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  protected final void handleSuccess(Object result) {
    complete();
  }

  private void complete() {
    this.fragment.onLoadComplete();
  }

  protected final void handleFailure(Throwable error) {
    this.fragment.onLoadComplete();
  }
}
