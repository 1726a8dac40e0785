/*
 * Supplies the minutiae footer bar with read-only values: the minutiae object and its lock state
 * from the composition, the composer type and edit-tag flag from the configuration, and the target
 * type from target data. Each call reads the fragment's current model, so answers follow any model
 * replacement made elsewhere.
 */
package com.facebook.composer.activity;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.ui.footerbar.ComposerMinutiaeFooterBarController;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

class ComposerFragment$20 implements ComposerMinutiaeFooterBarController.MinutiaeFooterBarDataProvider {
   final ComposerFragment fragment;

   ComposerFragment$20(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final MinutiaeObject getMinutiaeObject() {
      return this.fragment.composerModel.composition.getMinutiaeObject();
   }

   public final ComposerType getComposerType() {
      return this.fragment.composerModel.configuration.composerType;
   }

   public final TargetType getTargetType() {
      return this.fragment.composerModel.targetData.targetType;
   }

   public final int getSuggestionCount() {
      // The suggestion count and presence come from the minutiae controller, not from the composer
      // model.
      return this.fragment.minutiaeController.getSuggestionCount();
   }

   public final boolean hasSuggestions() {
      return this.fragment.minutiaeController.hasSuggestions();
   }

   public final boolean isMinutiaeLocked() {
      return this.fragment.composerModel.composition.isMinutiaeLocked();
   }

   public final boolean isEditTagEnabled() {
      return this.fragment.composerModel.configuration.isEditTagEnabled;
   }
}
