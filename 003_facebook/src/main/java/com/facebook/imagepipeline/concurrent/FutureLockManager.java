package com.facebook.imagepipeline.concurrent;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

/** Handed to each unstreamed request's future; the futures here take no locks of it. */
public class FutureLockManager {
  public static Lazy<FutureLockManager> getLazy(InjectorLike injector) {
    return () -> injector.getFbInjector().getSingleton(FutureLockManager.class, FutureLockManager::new);
  }
}
