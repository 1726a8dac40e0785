/*
 * Keeps the composer fragment in step with the audience selector. Opening the selector logs an
 * event, dismisses the quick camera, pushes a selector title bar state and sets the overlay mode
 * to AUDIENCE_TYPEAHEAD. Closing it logs a change or cancel event, resets the overlay mode, pops
 * that title bar state and refocuses the status text. Every open pushes one title bar state and
 * every close pops one, so opens and closes are expected to pair.
 */
package com.facebook.composer.activity;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.tip.Tip;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.privacy.selector.AudienceTypeaheadFragment;

class ComposerFragmentAudienceListener implements AudienceTypeaheadFragment.SelectorListener {
  final ComposerFragment fragment;
  /**
   * Becomes true once the typeahead-filter event has been logged, so that event is sent at most
   * once for each listener instance, however often the filter is used.
   */
  private boolean typeaheadPickLogged;

  ComposerFragmentAudienceListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
    this.typeaheadPickLogged = false;
  }

  public final void onSelectorOpened() {
    this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_OPEN_PRIVACY, this.fragment.composerModel.composition.getSessionId());
    this.fragment.dismissQuickCam();
    // The view scrolls to the top only when the composer is not full screen and the scroll
    // gatekeeper allows it.
    if (!this.fragment.isFullScreen() && this.fragment.scrollGatekeeper.shouldScrollToTop()) {
      this.fragment.scrollView.scrollTo(0, 0);
    }
    // The experiment's selector title is used only when the privacy NUX is both eligible and in an
    // active transition; otherwise the standard string resource is used. Both states get the same
    // done button and hide the back button.
    if (this.fragment.composerModel.privacyNuxState.isEligible && this.fragment.composerModel.privacyNuxState.isTransitionActive) {
      this.fragment.titleBarController.pushState(new ComposerTitleBar.StateBuilder().setTitle(this.fragment.privacyStringsExperiment.getConfig().selectorTitle).setPrimaryButton(this.fragment.getSelectorDoneButton()).setShowBackButton(false).build());
    } else {
      this.fragment.titleBarController.pushState(new ComposerTitleBar.StateBuilder().setTitle(this.fragment.getString(R.string.composer_audience_selector_title_text)).setPrimaryButton(this.fragment.getSelectorDoneButton()).setShowBackButton(false).build());
    }
    this.fragment.tipController.setTipSuppressed(Tip.INTERSTITIAL_NUX, true);
    // Album creation collapses the album creator while the selector is open.
    if (this.fragment.composerModel.configuration.composerType == ComposerType.ALBUM_CREATION) {
      this.fragment.albumCreatorController.collapse();
    }
    this.fragment.overlayMode = ComposerFragment.OverlayMode.AUDIENCE_TYPEAHEAD;
  }

  public final void onSelectorClosed(boolean privacyChanged) {
    this.fragment.analyticsLogger.logEvent(privacyChanged ? ComposerAnalyticsLogger.Events.COMPOSER_CHANGE_PRIVACY : ComposerAnalyticsLogger.Events.COMPOSER_CANCEL_PRIVACY, this.fragment.composerModel.composition.getSessionId());
    this.fragment.overlayMode = ComposerFragment.OverlayMode.NONE;
    this.fragment.titleBarController.popState();
    this.fragment.refreshPostButton();
    // The bottom bar is shown again in every case except a share composer that has no share
    // attachment.
    if (this.fragment.composerModel.configuration.composerType != ComposerType.SHARE || this.fragment.composerModel.shareAttachment != null) {
      this.fragment.getBottomBar().show();
    }
    this.fragment.focusStatusText();
  }

  public final void onTagExpansionDisabled() {
    this.fragment.dispatchEvent(ComposerEvent.ON_TAG_EXPANSION_DISABLED);
  }

  public final void onTypeaheadFilterUsed() {
    if (!this.typeaheadPickLogged) {
      this.typeaheadPickLogged = true;
      this.fragment.analyticsLogger.logEvent(ComposerAnalyticsLogger.Events.COMPOSER_PICKS_PRIVACY_FROM_TYPEAHEAD_FILTER, this.fragment.composerModel.composition.getSessionId());
    }
  }
}
