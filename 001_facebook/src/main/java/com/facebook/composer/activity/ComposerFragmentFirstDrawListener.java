/*
 * On the status view's first draw, posts the remaining setup to run later on that view and records
 * the first-draw perf mark.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.ComposerStatusView;

class ComposerFragmentFirstDrawListener implements ComposerStatusView.OnFirstDrawListener {
  final ComposerFragment fragment;

  ComposerFragmentFirstDrawListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  public final void onFirstDraw() {
    this.fragment.statusView.post(new ComposerFragmentFirstDrawRunnable(this));
    this.fragment.perfLogger.markFirstDraw();
  }
}
