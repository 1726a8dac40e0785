/*
 * Answers the quick-cam footer bar's questions from the fragment's state: whether a quick-cam
 * fragment is present, what the composition holds, and configuration, target and share details
 * from the composer model. Every call reads current values, and nothing is cached here.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerQuickCamFooterBarController;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

class ComposerFragment$34 implements ComposerQuickCamFooterBarController.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$34(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final boolean hasQuickCam() {
      // Presence comes from the fragment's optional quick-cam fragment, not from the composer
      // model.
      return this.fragment.quickCamFragment.isPresent();
   }

   public final boolean hasQuickCamMedia() {
      return this.fragment.composerModel.composition.hasQuickCamMedia();
   }

   public final ComposerType getComposerType() {
      return this.fragment.composerModel.configuration.composerType;
   }

   public final TargetType getTargetType() {
      return this.fragment.composerModel.targetData.targetType;
   }

   public final boolean actsAsTarget() {
      return this.fragment.composerModel.targetData.actsAsTarget;
   }

   public final boolean hasLinkForShare() {
      return this.fragment.composerModel.shareParams != null && this.fragment.composerModel.shareParams.linkForShare != null;
   }

   public final boolean isEditTagEnabled() {
      return this.fragment.composerModel.configuration.isEditTagEnabled;
   }

   public final boolean isTargetLocked() {
      return this.fragment.composerModel.isTargetLocked;
   }

   public final boolean isSellWithProduct() {
      // True only for a SELL composer whose configuration carries a product item attachment. Any
      // other composer type gives false, even if an attachment exists.
      return this.fragment.composerModel.configuration.composerType == ComposerType.SELL && this.fragment.composerModel.configuration.productItemAttachment != null;
   }

   public final int getAttachmentCount() {
      // Returns zero when the composition reports no attachments, so getAttachments is read only
      // when hasAttachments is true.
      return this.fragment.composerModel.composition.hasAttachments()?this.fragment.composerModel.composition.getAttachments().size():0;
   }
}
