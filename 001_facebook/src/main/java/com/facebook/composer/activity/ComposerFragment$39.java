/*
 * Applies minutiae changes from the simple-page attachment controller by setting them on the
 * current composition in place. composerModel itself is not rebuilt and no event is dispatched.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.MinutiaeSimplePageComposerAttachmentController;
import com.facebook.composer.minutiae.model.MinutiaeObject;

class ComposerFragment$39 implements MinutiaeSimplePageComposerAttachmentController.Callback {
   final ComposerFragment fragment;

   ComposerFragment$39(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onMinutiaeChanged(MinutiaeObject minutiaeObject) {
      this.fragment.composerModel.composition.setMinutiaeObject(minutiaeObject);
   }
}
