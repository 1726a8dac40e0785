package com.facebook.imagepipeline.instrumentation;

import com.facebook.imagepipeline.memory.BitmapCounter;
import com.facebook.inject.InjectorLike;

/** Supplies the app's bitmap counter: up to 384 bitmaps in at most half the heap. */
public class BitmapCounterMethodAutoProvider {
  public static BitmapCounter getInstance(InjectorLike injector) {
    return injector.getFbInjector().getSingleton(BitmapCounter.class, () -> new BitmapCounter(384, Runtime.getRuntime().maxMemory() / 2));
  }
}
