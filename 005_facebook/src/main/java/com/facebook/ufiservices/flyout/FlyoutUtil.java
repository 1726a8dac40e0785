/*
 * Reports whether the flyout should animate by reading the device's animator duration scale from
 * the global settings.
 */
package com.facebook.ufiservices.flyout;

import android.content.Context;
import android.provider.Settings;

import com.facebook.inject.InjectorLike;

/** Whether the flyout animates: not when the device's animations are turned off. */
public class FlyoutUtil {
  private final Context context;

  FlyoutUtil(Context context) {
    this.context = context;
  }

  public static FlyoutUtil getInstance(InjectorLike injector) {
    return new FlyoutUtil(injector.getFbInjector().getApplicationContext());
  }

  public boolean isAnimationEnabled() {
    // A missing setting defaults to 1 and counts as on; only a scale of exactly 0, as set when
    // animations are turned off, gives false.
    return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
  }
}
