/*
 * Reads the animated-GIF share experiment's two flags from shared preferences into an immutable
 * Config each time getConfig is called. A flag missing from the preferences reads as true, so both
 * features are on unless stored as false.
 */
package com.facebook.feed.feature;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

/** Shows shared animated GIFs as inline videos, autoplayed or not; both on unless stored off. */
public class AnimatedGifShareExperiment implements QuickExperiment<AnimatedGifShareExperiment.Config> {
  public static final String ENABLED = "qe/animated_gif_share/enabled";
  public static final String AUTOPLAY_ENABLED = "qe/animated_gif_share/autoplay_enabled";

  /**
   * Returns a new instance on each call; the injector goes unused.
   */
  public static AnimatedGifShareExperiment getInstance(InjectorLike injector) {
    return new AnimatedGifShareExperiment();
  }

  @Override
  public Config getConfig(FbSharedPreferences parameters) {
    // With empty preferences both flags default to true, so the Config is enabled and autoplaying.
    return new Config(parameters.getBoolean(ENABLED, true), parameters.getBoolean(AUTOPLAY_ENABLED, true));
  }

  /** The experiment's parameters for this user. */
  public static class Config {
    private final boolean enabled;
    private final boolean autoPlayEnabled;

    Config(boolean enabled, boolean autoPlayEnabled) {
      this.enabled = enabled;
      this.autoPlayEnabled = autoPlayEnabled;
    }

    public boolean isEnabled() {
      return enabled;
    }

    public boolean isAutoPlayEnabled() {
      return autoPlayEnabled;
    }
  }
}
