/*
 * Logs the text-ready analytics event and perf mark on the status view's first global layout, then
 * unregisters itself.
 */
package com.facebook.composer.activity;

import android.view.ViewTreeObserver;

import com.facebook.composer.analytics.ComposerAnalyticsLogger;

class ComposerFragmentGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final ComposerFragment fragment;

  ComposerFragmentGlobalLayoutListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public void onGlobalLayout() {
    this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_TEXT_READY, this.fragment.composerModel.composition.getSessionId());
    this.fragment.perfLogger.markTextReady();
    // Removing itself inside the callback means each registration logs only once, and later
    // layouts log nothing more.
    this.fragment.statusView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
  }
}
