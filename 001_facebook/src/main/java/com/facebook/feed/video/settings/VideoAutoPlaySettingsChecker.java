/*
 * Reads the autoplay setting from shared preferences on each call. Only when the setting is Wi-Fi
 * only does it ask the connectivity manager about the active network.
 */
package com.facebook.feed.video.settings;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.feed.prefs.VideoAutoPlayListPreference;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.video.settings.VideoPrefs$AutoPlaySettingValue;

/** Whether feed videos may play by themselves: by the autoplay setting, Wi-Fi only by the connection. */
public class VideoAutoPlaySettingsChecker {
  private final FbSharedPreferences preferences;
  private final ConnectivityManager connectivityManager;

  VideoAutoPlaySettingsChecker(FbSharedPreferences preferences, ConnectivityManager connectivityManager) {
    this.preferences = preferences;
    this.connectivityManager = connectivityManager;
  }

  /**
   * Takes the connectivity service from the application context.
   */
  public static VideoAutoPlaySettingsChecker getInstance(InjectorLike injector) {
    return new VideoAutoPlaySettingsChecker(FbSharedPreferences.getInstance(injector), (ConnectivityManager)
        injector.getFbInjector().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE));
  }

  /**
   * The suppression covers the deprecated NetworkInfo calls.
   */
  @SuppressWarnings("deprecation")
  public boolean isAutoPlayAllowed() {
    VideoPrefs$AutoPlaySettingValue setting = VideoAutoPlayListPreference.getAutoPlaySetting(preferences, true);
    // ON allows autoplay, and any other setting besides Wi-Fi only denies it without touching the
    // network.
    if (setting != VideoPrefs$AutoPlaySettingValue.WIFI_ONLY) {
      return setting == VideoPrefs$AutoPlaySettingValue.ON;
    }
    NetworkInfo network = connectivityManager.getActiveNetworkInfo();
    // No active network, a network not yet connected, or a mobile connection all deny; for
    // example, connected mobile data returns false.
    return network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
  }
}
