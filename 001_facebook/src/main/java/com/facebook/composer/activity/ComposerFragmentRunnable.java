/*
 * Runs the fragment's pending update when executed, so that update can be posted to run later.
 */
package com.facebook.composer.activity;

class ComposerFragmentRunnable implements Runnable {
  final ComposerFragment fragment;

  ComposerFragmentRunnable(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public void run() {
    this.fragment.runPendingUpdate();
  }
}
