/*
 * Forwards the Ridge composer controller's dataset-changed notice to the fragment as an
 * ON_DATASET_CHANGE composer event, and does nothing else.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.RidgeComposerController;

class ComposerFragment$30 implements RidgeComposerController.Listener {
   final ComposerFragment fragment;

   ComposerFragment$30(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onDatasetChanged() {
      this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
   }
}
