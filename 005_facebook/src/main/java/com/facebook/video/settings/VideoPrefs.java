package com.facebook.video.settings;

/** The video settings' keys. */
public final class VideoPrefs {
  /** The autoplay setting chosen: a VideoPrefs$AutoPlaySettingValue name. */
  public static final String AUTOPLAY_SETTING = "video/autoplay_setting";
  /** Whether the autoplay setting has been changed from On (or was stored so when first read). */
  public static final String AUTOPLAY_SETTING_CHANGED = "video/autoplay_setting_changed";

  private VideoPrefs() {
  }
}
