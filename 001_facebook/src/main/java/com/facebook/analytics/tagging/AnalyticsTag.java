package com.facebook.analytics.tagging;

/** The app module that an event or request comes from. */
public enum AnalyticsTag {
  MODULE_NATIVE_NEWSFEED
}
