package com.facebook.composer.attachments;

import com.facebook.composer.Composition;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.collect.ImmutableList;

import javax.inject.Provider;

/** Reorders the post's attachments; the reorder tip shows until the viewer has dismissed it once. */
public class ComposerAttachmentsController {
  public static final String REORDER_TIP_SEEN = "composer/reorder_tip_seen";
  private final FbSharedPreferences preferences;
  private final Provider<Composition> composition;
  private boolean reorderTipShown;

  public ComposerAttachmentsController(FbSharedPreferences preferences, Provider<Composition> composition) {
    this.preferences = preferences;
    this.composition = composition;
  }

  /** The attachments with the one at the index moved first. */
  public ImmutableList<ComposerAttachment> moveToFront(int index) {
    ImmutableList<ComposerAttachment> attachments = composition.get().getAttachments();
    return ImmutableList.<ComposerAttachment>builder().add(attachments.get(index))
        .addAll(attachments.subList(0, index)).addAll(attachments.subList(index + 1, attachments.size())).build();
  }

  public boolean canShowReorderTip() {
    return !preferences.getBoolean(REORDER_TIP_SEEN, false);
  }

  public boolean hasReorderableAttachments() {
    return composition.get().getAttachments().size() > 1;
  }

  public void onReorderTipShown() {
    reorderTipShown = true;
  }

  public void onReorderTipHidden() {
    if (reorderTipShown) {
      preferences.edit().putBoolean(REORDER_TIP_SEEN, true).commit();
    }
  }
}
