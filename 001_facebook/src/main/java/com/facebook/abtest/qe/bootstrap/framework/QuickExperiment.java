package com.facebook.abtest.qe.bootstrap.framework;

import com.facebook.prefs.shared.FbSharedPreferences;

/** An experiment: its config for this user, from the parameters stored for it. */
public interface QuickExperiment<C> {
  C getConfig(FbSharedPreferences parameters);
}
