/*
 * Wraps one private Android SharedPreferences file, named by NAME, as the app's settings store,
 * shared as a singleton through the root injector. Reads pass straight through, and
 * getBooleanState tells an absent key apart from a stored false. Writes go through an Editor that
 * gathers puts and stores them on commit.
 */
package com.facebook.prefs.shared;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.common.util.TriState;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;

import javax.inject.Singleton;

/** The app's stored settings, backed by Android's shared preferences. */
@Singleton
public class FbSharedPreferences {
  /** The name of the Android shared preferences that hold the settings. */
  public static final String NAME = "app_settings";
  private final SharedPreferences preferences;

  FbSharedPreferences(Context context) {
    this.preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  public static FbSharedPreferences getInstance(InjectorLike injector) {
    FbInjector root = injector.getFbInjector();
    // Built from the application context on the first call; later calls get the same instance.
    return root.getSingleton(FbSharedPreferences.class, () -> new FbSharedPreferences(root.getApplicationContext()));
  }

  public boolean getBoolean(String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  public String getString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public TriState getBooleanState(String key) {
    // Example: a key never written gives UNSET, while one stored as false gives
    // TriState.valueOf(false); the default false is never used since the key exists.
    return preferences.contains(key) ? TriState.valueOf(preferences.getBoolean(key, false)) : TriState.UNSET;
  }

  /**
   * Each call starts a new batch; nothing is stored until its commit.
   */
  public Editor edit() {
    return new Editor(preferences.edit());
  }

  /** Changes to the settings, stored by commit(). */
  public static class Editor {
    private final SharedPreferences.Editor editor;

    Editor(SharedPreferences.Editor editor) {
      this.editor = editor;
    }

    public Editor putBoolean(String key, boolean value) {
      editor.putBoolean(key, value);
      return this;
    }

    public Editor putString(String key, String value) {
      editor.putString(key, value);
      return this;
    }

    public void commit() {
      // SharedPreferences.Editor.commit writes synchronously on the calling thread.
      editor.commit();
    }
  }
}
