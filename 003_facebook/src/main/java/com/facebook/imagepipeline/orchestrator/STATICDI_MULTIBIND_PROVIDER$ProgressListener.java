package com.facebook.imagepipeline.orchestrator;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/** The progress listeners bound in the app: none. */
public class STATICDI_MULTIBIND_PROVIDER$ProgressListener {
  public static Set<ProgressListener> getSet(InjectorLike injector) {
    return ImmutableSet.of();
  }
}
