/*
 * Answers each config request by handing the one settings store it holds to the experiment, which
 * reads its own parameters from it. getInstance builds a new controller from the injector's shared
 * preferences on every call.
 */
package com.facebook.abtest.qe.framework;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

/** Configs from the experiment parameters stored in the app's settings ("qe/NAME/PARAM"). */
public class QuickExperimentControllerImpl implements QuickExperimentController {
  private final FbSharedPreferences preferences;

  QuickExperimentControllerImpl(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static QuickExperimentControllerImpl getInstance(InjectorLike injector) {
    return new QuickExperimentControllerImpl(FbSharedPreferences.getInstance(injector));
  }

  @Override
  public <C> C getConfig(QuickExperiment<C> experiment) {
    // The experiment does all the reading; the controller adds no caching and no defaults.
    return experiment.getConfig(preferences);
  }
}
