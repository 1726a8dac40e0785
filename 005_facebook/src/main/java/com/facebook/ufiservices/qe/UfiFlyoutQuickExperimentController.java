/*
 * Reads two flyout experiment flags from shared preferences by key, and each reads false when it
 * was never stored. getInstance builds a new reader on every call.
 */
package com.facebook.ufiservices.qe;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

/** The comments flyout experiment: stored settings, off unless set. */
public class UfiFlyoutQuickExperimentController {
  /**
   * These keys are public, and any code that stores the flags must use the same strings.
   */
  public static final String IN_TEST_GROUP = "qe/ufi_flyout/in_test_group";
  public static final String OFFLINE_POSTING_ENABLED = "qe/ufi_flyout/offline_posting_enabled";
  private final FbSharedPreferences preferences;

  UfiFlyoutQuickExperimentController(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static UfiFlyoutQuickExperimentController getInstance(InjectorLike injector) {
    return new UfiFlyoutQuickExperimentController(FbSharedPreferences.getInstance(injector));
  }

  public boolean isInTestGroup() {
    return preferences.getBoolean(IN_TEST_GROUP, false);
  }

  public boolean isOfflinePostingEnabled() {
    return preferences.getBoolean(OFFLINE_POSTING_ENABLED, false);
  }
}
