/*
 * Checks that the video autoplay choice made on the settings screen drives
 * VideoAutoPlaySettingsChecker. Also checks how the stored value is resolved when no choice was
 * made. Both tests use the FbSharedPreferences instance from the application's injector, so a
 * write in one step is seen by the next read in the same test.
 */
package com.facebook.feed.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ListView;

import com.facebook.feed.video.settings.VideoAutoPlaySettingsChecker;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.video.settings.VideoPrefs;
import com.facebook.video.settings.VideoPrefs$AutoPlaySettingValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoAutoPlaySettingsTest {
  private final FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
  private final FbSharedPreferences preferences = FbSharedPreferences.getInstance(injector);

  @Test
  public void theAutoplayChosenOnTheSettingsScreenIsWhatTheFeedFollows() {
    VideoAutoPlaySettingsChecker checker = VideoAutoPlaySettingsChecker.getInstance(injector);
    // Clicking the first settings row opens a dialog of choices, and the third choice is picked
    // from it.
    ListView list = Robolectric.buildActivity(VideoAutoPlaySettingsActivity.class).setup().get().getListView();
    list.performItemClick(list.getChildAt(0), 0, 0);
    shadowOf(Looper.getMainLooper()).idle();
    ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    choices.performItemClick(choices.getChildAt(2), 2, 2);
    shadowOf(Looper.getMainLooper()).idle();
    // The third choice blocks autoplay on the default network but allows it once the active
    // network reports Wi-Fi.
    assertFalse(checker.isAutoPlayAllowed());
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class).getActiveNetworkInfo())
        .setConnectionType(ConnectivityManager.TYPE_WIFI);
    assertTrue(checker.isAutoPlayAllowed());
  }

  private VideoPrefs$AutoPlaySettingValue setting() {
    return VideoAutoPlayListPreference.getAutoPlaySetting(preferences, true);
  }

  @Test
  public void withNoChoiceTheGatekeepersDefaultAppliesAndTheFirstReadRecordsAStoredChange() {
    // With nothing stored the result is OFF, and each gatekeeper write then changes the default.
    // Setting the off key to false gives ON, and setting the Wi-Fi-only key to true gives
    // WIFI_ONLY.
    assertEquals(VideoPrefs$AutoPlaySettingValue.OFF, setting());
    preferences.edit().putBoolean(GkPrefKeys.getGatekeeperKey("video_default_autoplay_setting_off"), false).commit();
    assertEquals(VideoPrefs$AutoPlaySettingValue.ON, setting());
    preferences.edit().putBoolean(GkPrefKeys.getGatekeeperKey("video_default_autoplay_setting_wifi_only"), true).commit();
    assertEquals(VideoPrefs$AutoPlaySettingValue.WIFI_ONLY, setting());
    // A stored OFF is not applied yet; the read returns it only after AUTOPLAY_SETTING_CHANGED is
    // written.
    preferences.edit().putString(VideoPrefs.AUTOPLAY_SETTING, "OFF").commit();
    assertEquals(VideoPrefs$AutoPlaySettingValue.WIFI_ONLY, setting());
    preferences.edit().putString(VideoPrefs.AUTOPLAY_SETTING_CHANGED, null).commit();
    assertEquals(VideoPrefs$AutoPlaySettingValue.OFF, setting());
  }
}
