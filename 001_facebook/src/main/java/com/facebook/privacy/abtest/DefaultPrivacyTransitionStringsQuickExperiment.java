/*
 * Builds a Config whose selector title is the string stored under SELECTOR_TITLE, or the app's
 * string resource when none is stored. getInstance takes the preferences and the application
 * context from the injector.
 */
package com.facebook.privacy.abtest;

import android.content.Context;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

/** Strings shown while the default audience is explained: stored settings, with defaults. */
public class DefaultPrivacyTransitionStringsQuickExperiment {
  public static final String SELECTOR_TITLE = "qe/default_privacy_transition_strings/selector_title";
  private final FbSharedPreferences preferences;
  private final Context context;

  DefaultPrivacyTransitionStringsQuickExperiment(FbSharedPreferences preferences, Context context) {
    this.preferences = preferences;
    this.context = context;
  }

  /**
   * FbInjector.getInstance finds this static factory by reflection and does not cache what it
   * returns, so each request builds a new object.
   */
  public static DefaultPrivacyTransitionStringsQuickExperiment getInstance(InjectorLike injector) {
    return new DefaultPrivacyTransitionStringsQuickExperiment(FbSharedPreferences.getInstance(injector), injector.getFbInjector().getApplicationContext());
  }

  public Config getConfig() {
    // Java evaluates arguments first, so the resource string is looked up on every call, even when
    // a stored value is returned.
    return new Config(preferences.getString(SELECTOR_TITLE, context.getString(R.string.audience_educator_selector_title)));
  }

  /** The experiment's values. */
  public static class Config {
    public final String selectorTitle;

    Config(String selectorTitle) {
      this.selectorTitle = selectorTitle;
    }
  }
}
