/*
 * Works out which video autoplay setting to use: it reads the stored setting and, on the first
 * call, records whether that value differed from ON. When the caller passes useDefault and no
 * difference was recorded, it returns the gatekeeper-derived default instead of the stored value.
 */
package com.facebook.feed.prefs;

import com.facebook.gk.GkPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.video.settings.VideoPrefs;
import com.facebook.video.settings.VideoPrefs$AutoPlaySettingValue;
import com.facebook.widget.prefs.OrcaListPreference;

@Deprecated
public class VideoAutoPlayListPreference extends OrcaListPreference {

  // Default setting derived from the autoplay gatekeepers.
  private static VideoPrefs$AutoPlaySettingValue getDefaultAutoPlaySetting(FbSharedPreferences fbSharedPreferences) {
    boolean turnOff =
        fbSharedPreferences.getBoolean(GkPrefKeys.getGatekeeperKey("video_default_autoplay_setting_off"), true);

    boolean turnOnForWifiOnly = fbSharedPreferences
        .getBoolean(GkPrefKeys.getGatekeeperKey("video_default_autoplay_setting_wifi_only"), false);

    // OFF outranks WIFI_ONLY, and turnOff reads true when its gatekeeper is unset, so no
    // gatekeeper values gives OFF. Off false with wifi-only true gives WIFI_ONLY, and both false
    // gives ON.
    return turnOff
        ? VideoPrefs$AutoPlaySettingValue.OFF : turnOnForWifiOnly
            ? VideoPrefs$AutoPlaySettingValue.WIFI_ONLY : VideoPrefs$AutoPlaySettingValue.ON;
  }

  @Deprecated
  public static VideoPrefs$AutoPlaySettingValue getAutoPlaySetting(
      FbSharedPreferences fbSharedPreferences, boolean useDefault) {

    // A missing stored value reads as the ON string; a stored string that names no constant makes
    // valueOf throw.
    VideoPrefs$AutoPlaySettingValue result = VideoPrefs$AutoPlaySettingValue.valueOf(
        fbSharedPreferences.getString(
            VideoPrefs.AUTOPLAY_SETTING,
            VideoPrefs$AutoPlaySettingValue.ON.toString()));

    // Record once whether the stored setting differs from ON.
    if (!fbSharedPreferences.getBooleanState(VideoPrefs.AUTOPLAY_SETTING_CHANGED).isSet()) {
      if (result == VideoPrefs$AutoPlaySettingValue.ON) {
        fbSharedPreferences
            .edit()
            .putBoolean(VideoPrefs.AUTOPLAY_SETTING_CHANGED, false)
            .commit();
      } else {
        fbSharedPreferences
            .edit()
            .putBoolean(VideoPrefs.AUTOPLAY_SETTING_CHANGED, true)
            .commit();
      }
    }

    boolean hasExperimented = fbSharedPreferences.getBoolean(VideoPrefs.AUTOPLAY_SETTING_CHANGED, false);
    // Example: the stored value is ON, so the flag was written false; with useDefault true and the
    // gatekeepers yielding WIFI_ONLY, WIFI_ONLY is returned instead of ON.
    if (useDefault && !hasExperimented) {
      VideoPrefs$AutoPlaySettingValue defaultLevel = getDefaultAutoPlaySetting(fbSharedPreferences);

      if (result != defaultLevel) {
        return defaultLevel;
      }
    }

    return result;
  }
}
