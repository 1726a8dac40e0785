/*
 * Builds a one-item preference screen in code, stored under the shared preferences named
 * FbSharedPreferences.NAME. The list preference is constructed while this activity's context scope
 * is entered, so anything it injects resolves against this activity. The scope is left in a
 * finally block even if construction throws. Any change the user makes also sets
 * AUTOPLAY_SETTING_CHANGED to true.
 */
package com.facebook.feed.prefs;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.facebook.R;
import com.facebook.inject.ContextScope;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.video.settings.VideoPrefs;

/** The video settings: when videos play by themselves (On, Off, Wi-Fi only). */
public class VideoAutoPlaySettingsActivity extends PreferenceActivity {
  @Override
  @SuppressWarnings("deprecation")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FbInjector injector = FbInjector.get(this);
    FbSharedPreferences preferences = FbSharedPreferences.getInstance(injector);
    // This is set before the screen and preference are created, so the preference reads and writes
    // this named store instead of the activity's default one.
    getPreferenceManager().setSharedPreferencesName(FbSharedPreferences.NAME);
    PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
    InjectorThreadStack stack = injector.getInjectorThreadStack();
    injector.getInstance(ContextScope.class).enterContext(this, stack);
    VideoAutoPlayListPreference preference;
    try {
      preference = new VideoAutoPlayListPreference();
    } finally {
      ContextScope.exitContext(stack);
    }
    preference.setKey(VideoPrefs.AUTOPLAY_SETTING);
    preference.setTitle(R.string.video_autoplay_setting);
    preference.setDialogTitle(R.string.video_autoplay_setting);
    // ListPreference fills "%s" with the chosen entry's text, so the summary shows the current
    // choice.
    preference.setSummary("%s");
    preference.setEntries(R.array.video_autoplay_setting_entries);
    preference.setEntryValues(R.array.video_autoplay_setting_values);
    // Shows the setting in force; the user's own choice is recorded as a change from the default.
    preference.setDefaultValue(VideoAutoPlayListPreference.getAutoPlaySetting(preferences, true).toString());
    preference.setOnPreferenceChangeListener((changed, value) -> {
      // Returning true lets the new value be saved as well.
      preferences.edit().putBoolean(VideoPrefs.AUTOPLAY_SETTING_CHANGED, true).commit();
      return true;
    });
    screen.addPreference(preference);
    setPreferenceScreen(screen);
  }
}
