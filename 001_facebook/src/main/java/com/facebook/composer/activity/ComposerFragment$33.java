/*
 * Gives the target selector controller read access to the fragment's composer model: target data,
 * configuration, composition, attached story, the lock and hidden flags, and share details. Share
 * parameters can be null, so the two share-related methods check them before reading their fields.
 */
package com.facebook.composer.activity;

import com.facebook.composer.Composition;
import com.facebook.composer.targetselection.ComposerTargetSelectorController;
import com.facebook.graphql.model.GraphQLEntity;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;

class ComposerFragment$33 implements ComposerTargetSelectorController.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$33(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final ComposerTargetData getTargetData() {
      return this.fragment.composerModel.targetData;
   }

   public final GraphQLStory getAttachedStory() {
      return this.fragment.composerModel.configuration.attachedStory;
   }

   public final ComposerConfiguration getConfiguration() {
      return this.fragment.composerModel.configuration;
   }

   public final Composition getComposition() {
      return this.fragment.composerModel.composition;
   }

   public final boolean hasLinkForShare() {
      // True only when share parameters exist and carry a link. A null shareParams gives false
      // rather than a NullPointerException.
      return this.fragment.composerModel.shareParams != null && this.fragment.composerModel.shareParams.linkForShare != null;
   }

   public final boolean isTargetLocked() {
      return this.fragment.composerModel.isTargetLocked;
   }

   public final boolean isTargetHidden() {
      return this.fragment.composerModel.isTargetHidden;
   }

   public final GraphQLEntity getShareable() {
      // Returns null when there are no share parameters; otherwise returns whatever shareable they
      // hold, which may itself be null.
      return this.fragment.composerModel.shareParams != null?this.fragment.composerModel.shareParams.shareable:null;
   }
}
