package com.facebook.composer.draft;

import com.facebook.prefs.shared.FbSharedPreferences;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Optional;

import lombok.SneakyThrows;

/** Keeps one composer draft in the device's settings: saved when its provider allows, loaded, cleared. */
public class ComposerDraftController {
  /** Gives the draft to keep, and says whether one may be kept now. */
  public interface DraftProvider {
    Optional<ComposerDraft> getDraft();

    boolean shouldSaveDraft();
  }

  private static final String DRAFT_KEY = "composer/draft";
  private static final ObjectMapper JSON = new ObjectMapper();

  private final FbSharedPreferences preferences;
  private final DraftProvider draftProvider;

  public ComposerDraftController(FbSharedPreferences preferences, DraftProvider draftProvider) {
    this.preferences = preferences;
    this.draftProvider = draftProvider;
  }

  /** Saves the provider's draft if it allows one and there is one. */
  @SneakyThrows
  public void saveDraft() {
    Optional<ComposerDraft> draft = draftProvider.shouldSaveDraft() ? draftProvider.getDraft() : Optional.absent();
    if (draft.isPresent()) {
      preferences.edit().putString(DRAFT_KEY, JSON.writeValueAsString(draft.get())).commit();
    }
  }

  @SneakyThrows
  public Optional<ComposerDraft> loadDraft() {
    String json = preferences.getString(DRAFT_KEY, null);
    return json == null ? Optional.absent() : Optional.of(JSON.readValue(json, ComposerDraft.class));
  }

  public void clearDraft() {
    preferences.edit().putString(DRAFT_KEY, null).commit();
  }
}
