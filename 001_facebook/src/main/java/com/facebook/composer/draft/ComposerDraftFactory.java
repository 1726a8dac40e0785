package com.facebook.composer.draft;

import com.facebook.composer.ComposerModel;
import com.google.common.base.Optional;

/** Makes a draft of the composer's state when it holds text worth keeping. */
public class ComposerDraftFactory {
  public Optional<ComposerDraft> createDraft(ComposerModel model) {
    String text = model.composition.getText();
    return text.trim().isEmpty()
        ? Optional.absent()
        : Optional.of(new ComposerDraft(model.composition.getSessionId(), model.configuration.composerType, text));
  }
}
