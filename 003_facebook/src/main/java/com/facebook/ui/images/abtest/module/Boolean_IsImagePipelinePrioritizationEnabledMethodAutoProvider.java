package com.facebook.ui.images.abtest.module;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides whether image requests get priorities: the gatekeeper "image_pipeline_prioritization", on while unset, read afresh on each get(). */
public class Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider {
  public static final String GATEKEEPER = "image_pipeline_prioritization";

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return () -> GatekeeperUtil.getInstance(injector).getTriState(GATEKEEPER) != TriState.NO;
  }
}
