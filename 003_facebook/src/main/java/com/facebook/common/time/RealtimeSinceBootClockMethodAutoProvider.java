package com.facebook.common.time;

import android.os.SystemClock;

import com.facebook.inject.InjectorLike;

/** Supplies the clock of milliseconds since boot. */
public class RealtimeSinceBootClockMethodAutoProvider {
  public static MonotonicClock getInstance(InjectorLike injector) {
    return SystemClock::elapsedRealtime;
  }
}
