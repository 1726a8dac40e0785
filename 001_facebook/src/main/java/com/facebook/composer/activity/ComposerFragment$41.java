/*
 * Passes the share attachment's remove click to the fragment, which removes the share attachment
 * itself.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.ShareComposerAttachmentController;

class ComposerFragment$41 implements ShareComposerAttachmentController.Callback {
   final ComposerFragment fragment;

   ComposerFragment$41(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onRemoveClicked() {
      this.fragment.removeShareAttachment();
   }
}
