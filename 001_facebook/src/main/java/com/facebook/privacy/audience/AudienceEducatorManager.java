package com.facebook.privacy.audience;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.privacy.model.SelectablePrivacyData;

/** Says which audience educator the viewer is to see, and keeps on the device which ones the viewer went through. */
public class AudienceEducatorManager {
  private static final String PUBLIC_PRIVACY_ID = "everyone";
  private static final String COMPLETED_PREFIX = "privacy/audience_educator_completed/";

  /** The audience educators. */
  public enum AudienceEducatorType {
    AUDIENCE_ALIGNMENT_EDUCATOR,
    NEWCOMER_AUDIENCE_EDUCATOR,
    DEFAULT_NEWCOMER_AUDIENCE_EDUCATOR,
    DEFAULT_TRANSITION_INTERSTITIAL
  }

  private final FbSharedPreferences preferences;

  AudienceEducatorManager(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static AudienceEducatorManager getInstance(InjectorLike injector) {
    return new AudienceEducatorManager(FbSharedPreferences.getInstance(injector));
  }

  /** A viewer whose posts go to the public unless changed sees the newcomer educator, once; else none (null). */
  public AudienceEducatorType getEducatorType(SelectablePrivacyData privacyData) {
    boolean publicByDefault = privacyData.selectedPrivacy != null && PUBLIC_PRIVACY_ID.equals(privacyData.selectedPrivacy.getId());
    return publicByDefault && !preferences.getBoolean(COMPLETED_PREFIX + AudienceEducatorType.NEWCOMER_AUDIENCE_EDUCATOR, false)
        ? AudienceEducatorType.NEWCOMER_AUDIENCE_EDUCATOR : null;
  }

  public void setEducatorCompleted(AudienceEducatorType type) {
    preferences.edit().putBoolean(COMPLETED_PREFIX + type, true).commit();
  }
}
