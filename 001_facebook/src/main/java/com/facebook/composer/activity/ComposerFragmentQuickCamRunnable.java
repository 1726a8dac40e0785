/*
 * Dismisses the quick camera through the callback's fragment when it runs after being posted to a
 * view.
 */
package com.facebook.composer.activity;

class ComposerFragmentQuickCamRunnable implements Runnable {
  final ComposerFragmentQuickCamCallback callback;

  ComposerFragmentQuickCamRunnable(ComposerFragmentQuickCamCallback composerFragmentQuickCamCallback) {
    this.callback = composerFragmentQuickCamCallback;
  }

  @Override
  public void run() {
    this.callback.fragment.dismissQuickCam();
  }
}
