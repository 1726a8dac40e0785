/*
 * Gives the quick-cam fragment two facts from the current composition: whether it holds quick-cam
 * media, and the text typed so far.
 */
package com.facebook.composer.activity;

class ComposerFragment$36 implements ComposerQuickCamFragment.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$36(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final boolean hasQuickCamMedia() {
      return this.fragment.composerModel.composition.hasQuickCamMedia();
   }

   public final String getText() {
      return this.fragment.composerModel.composition.getText();
   }
}
