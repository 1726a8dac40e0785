/*
 * Lets the draft controller build a draft from the fragment's current composer model and decide
 * whether saving a draft applies.
 */
package com.facebook.composer.activity;

import com.facebook.composer.draft.ComposerDraft;
import com.facebook.composer.draft.ComposerDraftController;
import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.base.Optional;

import javax.annotation.Nonnull;

class ComposerFragmentDraftProvider implements ComposerDraftController.DraftProvider {
  final ComposerFragment fragment;

  ComposerFragmentDraftProvider(ComposerFragment composerFragment) {
    this.fragment = composerFragment;
  }

  @Nonnull
  public final Optional<ComposerDraft> getDraft() {
    return this.fragment.draftFactory.createDraft(this.fragment.composerModel);
  }

  public final boolean shouldSaveDraft() {
    // A draft is saved only while the fragment is added and the composer was not itself resumed
    // from a draft. The composer type must also be none of album creation, edit, recommendation or
    // life event. Any other type in an added, fresh composer qualifies.
    return this.fragment.isAdded() && this.fragment.composerModel.configuration.composerType != ComposerType.ALBUM_CREATION && this.fragment.composerModel.configuration.composerType != ComposerType.EDIT && !this.fragment.isResumedFromDraft() && this.fragment.composerModel.configuration.composerType != ComposerType.RECOMMENDATION && this.fragment.composerModel.configuration.composerType != ComposerType.LIFE_EVENT;
  }
}
