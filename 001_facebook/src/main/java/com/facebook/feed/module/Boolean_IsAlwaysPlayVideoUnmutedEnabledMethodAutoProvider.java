/*
 * Gives a provider that reads the gatekeeper on each get. Only YES is true; NO or an unset value
 * is false.
 */
package com.facebook.feed.module;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Supplies @IsAlwaysPlayVideoUnmutedEnabled: the gatekeeper video_always_play_unmuted, off unless set. */
public final class Boolean_IsAlwaysPlayVideoUnmutedEnabledMethodAutoProvider {
  private Boolean_IsAlwaysPlayVideoUnmutedEnabledMethodAutoProvider() {
  }

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    // The gatekeeper is looked up on each call, so a changed value shows on the next get.
    return () -> GatekeeperUtil.getInstance(injector).getTriState("video_always_play_unmuted") == TriState.YES;
  }
}
