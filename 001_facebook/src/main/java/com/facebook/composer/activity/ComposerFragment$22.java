/*
 * Gives the pick-date footer bar the composer type. It is read from the fragment's current
 * configuration on each call, so it tracks any replaced model.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerPickDateFooterBarController;
import com.facebook.ipc.composer.model.ComposerType;

class ComposerFragment$22 implements ComposerPickDateFooterBarController.PickDateFooterDataProvider {
   final ComposerFragment fragment;

   ComposerFragment$22(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final ComposerType getComposerType() {
      return this.fragment.composerModel.configuration.composerType;
   }
}
