package com.facebook.composer.activity;

import com.facebook.common.util.StringUtil;
import com.facebook.composer.ui.ComposerRatingViewLike;

class ComposerFragmentRatingListener implements ComposerRatingViewLike.RatingListener {
  final ComposerFragment fragment;

  ComposerFragmentRatingListener(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  /**
   * The rating is stored before refreshPostButton so the button reflects it. Empty status text
   * also gets a refreshed hint and the keyboard.
   */
  public final void onRatingChanged(int rating) {
    this.fragment.composerModel.composition.setRating(rating);
    this.fragment.refreshPostButton();
    if (StringUtil.isEmpty(this.fragment.composerModel.composition.getStatusText())) {
      this.fragment.statusView.refreshHint();
      this.fragment.statusView.showKeyboard();
    }
  }
}
