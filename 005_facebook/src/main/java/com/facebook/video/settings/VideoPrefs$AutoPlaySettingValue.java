package com.facebook.video.settings;

/** When videos play by themselves. */
public enum VideoPrefs$AutoPlaySettingValue {
  ON,
  OFF,
  WIFI_ONLY
}
