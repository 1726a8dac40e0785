/*
 * Reads one boolean preference by its key, falling back to the default given at construction
 * unless a caller passes its own.
 */
package com.facebook.prefs.shared;

/** A stored yes/no setting with its default. */
public class BooleanSetting {
  private final FbSharedPreferences preferences;
  private final String key;
  private final boolean defaultValue;

  public BooleanSetting(FbSharedPreferences preferences, String key, boolean defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public boolean isEnabled() {
    return getValue(defaultValue);
  }

  /**
   * The parameter shadows the field, so this default is the caller's, not the one given to the
   * constructor.
   */
  public Boolean getValue(boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }
}
