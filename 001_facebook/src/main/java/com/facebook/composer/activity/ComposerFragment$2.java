/*
 * Handles the results of the audience educator. Each callback first applies the user's choice to
 * the fragment, then records what happened in the audience educator data inside the composer
 * model. Every update rebuilds the educator data, and then the whole model, from their current
 * values, so fields not set here carry over. On completion, the educator type is mapped to a
 * composer event before the fragment is told that the educator finished.
 */
package com.facebook.composer.activity;

import android.content.Context;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.privacy.audience.AudienceEducatorManager;

class ComposerFragment$2 implements AudienceEducatorController.ResultHandlerCallback {
   final ComposerFragment fragment;

   ComposerFragment$2(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final Context getContext() {
      return this.fragment.getContext();
   }

   public final void onMoreOptionsClicked() {
      // Marks more-options as clicked before the fragment shows the extra audience options, so the
      // recorded state matches what is on screen.
      ComposerAudienceEducatorData data = this.fragment.composerModel.audienceEducatorData.toBuilder().setMoreOptionsClicked(true).build();
      this.fragment.composerModel = this.fragment.composerModel.toBuilder().setAudienceEducatorData(data).build();
      this.fragment.showMoreAudienceOptions();
   }

   public final void onPrivacyOptionSelected(GraphQLPrivacyOption option) {
      // Privacy is applied first. The educator data then stores the chosen option's name and
      // resets the more-options and selector-opened flags to false, so a later pass starts closed.
      // The pending privacy change is cleared in the same model rebuild.
      this.fragment.applyPrivacyOption(option);
      ComposerAudienceEducatorData data = this.fragment.composerModel.audienceEducatorData.toBuilder().setSelectedPrivacyName(option.getName()).setMoreOptionsClicked(false).setSelectorOpened(false).build();
      this.fragment.composerModel = this.fragment.composerModel.toBuilder().setAudienceEducatorData(data).setPrivacyChangePending(false).build();
   }

   public final void onOpenAudienceSelector() {
      this.fragment.openAudienceSelector();
      ComposerAudienceEducatorData data = this.fragment.composerModel.audienceEducatorData.toBuilder().setSelectorOpened(true).build();
      this.fragment.composerModel = this.fragment.composerModel.toBuilder().setAudienceEducatorData(data).build();
   }

   public final void onEducatorCompleted(AudienceEducatorManager.AudienceEducatorType type) {
      // Both newcomer types send the same completion event, and unlisted types send none. The
      // finished notice below runs in every case, including the default.
      switch(type) {
      case AUDIENCE_ALIGNMENT_EDUCATOR:
         this.fragment.dispatchEvent(ComposerEvent.ON_AAA_TUX_COMPLETED);
         break;
      case NEWCOMER_AUDIENCE_EDUCATOR:
         this.fragment.dispatchEvent(ComposerEvent.ON_NEWCOMER_AUDIENCE_SELECTOR_COMPLETED);
         break;
      case DEFAULT_NEWCOMER_AUDIENCE_EDUCATOR:
         this.fragment.dispatchEvent(ComposerEvent.ON_NEWCOMER_AUDIENCE_SELECTOR_COMPLETED);
         break;
      case DEFAULT_TRANSITION_INTERSTITIAL:
         this.fragment.dispatchEvent(ComposerEvent.ON_DEFAULT_AUDIENCE_TRANSITION_COMPLETED);
         break;
      default:
         break;
      }

      this.fragment.onAudienceEducatorFinished();
   }

   public final void onEducatorTextsChanged(String title, String message) {
      // Keeps the educator's title and message in the model next to the rest of its educator
      // state.
      ComposerAudienceEducatorData data = this.fragment.composerModel.audienceEducatorData.toBuilder().setEducatorTitle(title).setEducatorMessage(message).build();
      this.fragment.composerModel = this.fragment.composerModel.toBuilder().setAudienceEducatorData(data).build();
   }
}
