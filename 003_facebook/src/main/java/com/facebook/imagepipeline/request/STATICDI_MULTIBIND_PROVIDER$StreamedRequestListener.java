package com.facebook.imagepipeline.request;

import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/** The streamed request listeners bound in the app: none. */
public class STATICDI_MULTIBIND_PROVIDER$StreamedRequestListener {
  public static Set<StreamedRequestListener> getSet(InjectorLike injector) {
    return ImmutableSet.of();
  }
}
