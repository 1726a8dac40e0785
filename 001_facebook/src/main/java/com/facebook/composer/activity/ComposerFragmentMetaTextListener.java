/*
 * Connects the meta-text controller to the fragment. Clicks on tag people, place, minutiae and the
 * minutiae icon go to the fragment's handlers, while new meta text and a new minutiae icon are
 * pushed to the status view. The listener holds no state of its own beyond the fragment reference.
 */
package com.facebook.composer.activity;

import android.text.SpannableStringBuilder;

import com.facebook.composer.metatext.MinutiaeIcon;

class ComposerFragmentMetaTextListener implements ComposerMetaTextController.Listener {
  final ComposerFragment fragment;

  ComposerFragmentMetaTextListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Override
  public final void onTagPeopleClicked() {
    this.fragment.handleTagPeopleClick();
  }

  @Override
  public final void onPlaceClicked() {
    this.fragment.handlePlaceClick();
  }

  @Override
  public final void onMinutiaeClicked() {
    this.fragment.handleMinutiaeClick();
  }

  @Override
  public final void onMetaTextUpdated(SpannableStringBuilder spannableStringBuilder, boolean animate) {
    this.fragment.statusView.setMetaText(spannableStringBuilder, animate);
  }

  @Override
  public final void onMinutiaeIconClicked() {
    this.fragment.handleMinutiaeIconClick();
  }

  @Override
  public final void onMinutiaeIconChanged(MinutiaeIcon minutiaeIcon) {
    this.fragment.statusView.setMinutiaeIcon(minutiaeIcon);
  }
}
