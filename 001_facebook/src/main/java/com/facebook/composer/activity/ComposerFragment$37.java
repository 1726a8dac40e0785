/*
 * Provides the album creator controller with what it needs from the fragment's composer model:
 * album-pending state, privacy data, target data, composition and viewer context. Each getter
 * returns the model's field at call time, so values reflect the latest rebuilt model.
 */
package com.facebook.composer.activity;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.composer.Composition;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.ipc.composer.intent.ComposerTargetData;

class ComposerFragment$37 implements AlbumCreatorController.AlbumCreatorDataProvider {
   final ComposerFragment fragment;

   ComposerFragment$37(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final boolean isAlbumPending() {
      return this.fragment.composerModel.isAlbumPending;
   }

   public final ComposerPrivacyData getPrivacyData() {
      return this.fragment.composerModel.privacyData;
   }

   public final ComposerTargetData getTargetData() {
      return this.fragment.composerModel.targetData;
   }

   public final Composition getComposition() {
      return this.fragment.composerModel.composition;
   }

   public final ViewerContext getViewerContext() {
      return this.fragment.composerModel.viewerContext;
   }
}
