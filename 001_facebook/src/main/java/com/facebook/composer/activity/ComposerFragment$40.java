/*
 * Gives the share attachment controller the typed text, share parameters, composer type and app
 * attribution from the fragment's current composer model. There are no null checks here, so a null
 * share parameters or attribution reaches the controller as it is.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.ShareComposerAttachmentController;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.ipc.composer.model.ComposerType;

class ComposerFragment$40 implements ShareComposerAttachmentController.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$40(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final String getText() {
      return this.fragment.composerModel.composition.getText();
   }

   public final ComposerShareParams getShareParams() {
      return this.fragment.composerModel.shareParams;
   }

   public final ComposerType getComposerType() {
      return this.fragment.composerModel.configuration.composerType;
   }

   public final ComposerAppAttribution getAppAttribution() {
      return this.fragment.composerModel.appAttribution;
   }
}
