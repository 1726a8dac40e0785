package com.facebook.abtest.qe.bootstrap.framework;

/** Gives experiments' configs. */
public interface QuickExperimentController {
  <C> C getConfig(QuickExperiment<C> experiment);
}
