/*
 * Supplies the minutiae simple-page attachment controller with composition and configuration
 * values, read from the fragment's current composer model on each call.
 */
package com.facebook.composer.activity;

import com.facebook.composer.feedattachment.MinutiaeSimplePageComposerAttachmentController;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.model.ComposerType;

class ComposerFragment$38 implements MinutiaeSimplePageComposerAttachmentController.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$38(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final MinutiaeObject getMinutiaeObject() {
      return this.fragment.composerModel.composition.getMinutiaeObject();
   }

   public final String getText() {
      return this.fragment.composerModel.composition.getText();
   }

   public final boolean hasTaggedUsers() {
      // Calls isEmpty directly, so getTaggedUsers must return a list and not null; an empty list
      // gives false.
      return !this.fragment.composerModel.composition.getTaggedUsers().isEmpty();
   }

   public final boolean hasEditPhotos() {
      // Edit photo URIs are optional in the configuration, so both null and an empty list give
      // false.
      return this.fragment.composerModel.configuration.editPhotoUris != null && !this.fragment.composerModel.configuration.editPhotoUris.isEmpty();
   }

   public final ComposerShareParams getShareParams() {
      return this.fragment.composerModel.shareParams;
   }

   public final ComposerType getComposerType() {
      return this.fragment.composerModel.configuration.composerType;
   }

   public final boolean isEditTagEnabled() {
      return this.fragment.composerModel.configuration.isEditTagEnabled;
   }
}
