package com.facebook.privacy.audience;

import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.privacy.model.SelectablePrivacyData;

/** Says which audience educator the viewer is to see; keeps on the device the ones the viewer went through. */
public class AudienceEducatorManager {
  private static final String COMPLETED = "privacy/audience_educator_completed/";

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

  /** A viewer posting to the public ("everyone") by default sees the newcomer educator once; else none. */
  public AudienceEducatorType getEducatorType(SelectablePrivacyData privacyData) {
    AudienceEducatorType type = AudienceEducatorType.NEWCOMER_AUDIENCE_EDUCATOR;
    return "everyone".equals(privacyData.selectedPrivacy.getId()) && !preferences.getBoolean(COMPLETED + type, false) ? type : null;
  }

  public void setEducatorCompleted(AudienceEducatorType type) {
    preferences.edit().putBoolean(COMPLETED + type, true).commit();
  }
}
