/*
 * Connects the reorder tip controller to the attachments controller. Show and hide notices are
 * passed on only while the reorder tip gatekeeper is enabled, but the two queries always delegate.
 */
package com.facebook.composer.activity;

import com.facebook.composer.tip.UnderwoodReorderTipController;

class ComposerFragment$19 implements UnderwoodReorderTipController.UnderwoodTipListener {
   final ComposerFragment fragment;

   ComposerFragment$19(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onTipShown() {
      // With the gatekeeper off, the attachments controller is never told the tip is visible, yet
      // canShowTip still answers.
      if(this.fragment.reorderTipGatekeeper.isEnabled()) {
         this.fragment.attachmentsController.onReorderTipShown();
      }

   }

   public final void onTipHidden() {
      if(this.fragment.reorderTipGatekeeper.isEnabled()) {
         this.fragment.attachmentsController.onReorderTipHidden();
      }

   }

   public final boolean canShowTip() {
      return this.fragment.attachmentsController.canShowReorderTip();
   }

   public final boolean hasReorderableItems() {
      return this.fragment.attachmentsController.hasReorderableAttachments();
   }
}
