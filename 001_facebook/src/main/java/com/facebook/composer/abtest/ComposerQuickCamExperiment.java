/*
 * Wraps one stored experiment flag in a Config. The constructor binds the
 * suppress-implicit-location setting to the given preferences under its key, with a default of
 * false, and getConfig returns that same Config object on every call.
 */
package com.facebook.composer.abtest;

import com.facebook.prefs.shared.BooleanSetting;
import com.facebook.prefs.shared.FbSharedPreferences;

/** The quick camera experiment's stored parameters. */
public class ComposerQuickCamExperiment {
  public static final String SUPPRESS_IMPLICIT_LOCATION = "qe/composer_quick_cam/suppress_implicit_location";
  private final Config config = new Config();

  public ComposerQuickCamExperiment(FbSharedPreferences preferences) {
    config.suppressImplicitLocation = new BooleanSetting(preferences, SUPPRESS_IMPLICIT_LOCATION, false);
  }

  public Config getConfig() {
    return config;
  }

  /** The experiment's parameters. */
  public static class Config {
    public BooleanSetting suppressImplicitLocation;
  }
}
