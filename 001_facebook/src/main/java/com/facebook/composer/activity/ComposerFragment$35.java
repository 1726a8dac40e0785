/*
 * Each getter reads straight from the fragment's current composer model, so the submit-enabled
 * controller sees the latest state after any model rebuild. Nothing is cached or copied here.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.Composition;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;

/**
 * Gives the submit-enabled controller the current configuration, composition, share parameters,
 * album-pending state and app action.
 */
class ComposerFragment$35 implements ComposerSubmitEnabledController.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$35(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final ComposerConfiguration getConfiguration() {
      return this.fragment.composerModel.configuration;
   }

   public final Composition getComposition() {
      return this.fragment.composerModel.composition;
   }

   public final ComposerShareParams getShareParams() {
      return this.fragment.composerModel.shareParams;
   }

   public final boolean isAlbumPending() {
      return this.fragment.composerModel.isAlbumPending;
   }

   /**
    * The app action mentioned above is the model's open graph action type string, returned as
    * stored.
    */
   public final String getOpenGraphActionType() {
      return this.fragment.composerModel.openGraphActionType;
   }
}
