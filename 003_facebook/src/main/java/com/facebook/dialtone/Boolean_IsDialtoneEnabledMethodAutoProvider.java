package com.facebook.dialtone;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides whether dialtone is on: the gatekeeper "dialtone_enabled", off while unset, read afresh on each get(). */
public class Boolean_IsDialtoneEnabledMethodAutoProvider {
  public static final String GATEKEEPER = "dialtone_enabled";

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return () -> GatekeeperUtil.getInstance(injector).getTriState(GATEKEEPER) == TriState.YES;
  }
}
