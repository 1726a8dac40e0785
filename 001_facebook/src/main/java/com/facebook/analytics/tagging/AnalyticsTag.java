package com.facebook.analytics.tagging;

import com.google.common.base.Enums;

/** The app module that an event or request comes from. */
public enum AnalyticsTag {
  MODULE_NATIVE_NEWSFEED,
  MODULE_UNKNOWN;

  /** The tag of that name, or MODULE_UNKNOWN. */
  public static AnalyticsTag getTagFromString(String name) {
    return Enums.getIfPresent(AnalyticsTag.class, name).or(MODULE_UNKNOWN);
  }
}
