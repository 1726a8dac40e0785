/*
 * Supplies the review length controller with the review text currently held in the fragment's
 * composition, read fresh on each call.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ReviewLengthController;

class ComposerFragment$42 implements ReviewLengthController.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$42(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final String getReviewText() {
      return this.fragment.composerModel.composition.getReviewText();
   }
}
