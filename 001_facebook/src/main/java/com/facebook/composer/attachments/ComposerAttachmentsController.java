/*
 * Decides whether the reorder tip may appear and records in shared preferences that it was seen.
 * The flag is written only when a hide follows a show during this controller's lifetime.
 */
package com.facebook.composer.attachments;

import com.facebook.composer.Composition;
import com.facebook.prefs.shared.FbSharedPreferences;

import javax.inject.Provider;

/** The attachments' order: its tip shows until dismissed once. */
public class ComposerAttachmentsController {
  public static final String REORDER_TIP_SEEN = "composer/reorder_tip_seen";
  private final FbSharedPreferences preferences;
  private final Provider<Composition> composition;
  private boolean reorderTipShown;

  public ComposerAttachmentsController(FbSharedPreferences preferences, Provider<Composition> composition) {
    this.preferences = preferences;
    this.composition = composition;
  }

  public boolean canShowReorderTip() {
    return !preferences.getBoolean(REORDER_TIP_SEEN, false);
  }

  public boolean hasReorderableAttachments() {
    // Reads the current composition on every call. Reordering needs at least two attachments.
    return composition.get().getAttachments().size() > 1;
  }

  public void onReorderTipShown() {
    reorderTipShown = true;
  }

  public void onReorderTipHidden() {
    // A hide without an earlier show leaves the preference false, so the tip can still appear
    // later.
    if (reorderTipShown) {
      preferences.edit().putBoolean(REORDER_TIP_SEEN, true).commit();
    }
  }
}
