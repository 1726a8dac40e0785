/*
 * Looks gatekeeper values up in the app's stored settings, under the key that GkPrefKeys builds
 * from the gatekeeper's name.
 */
package com.facebook.gk;

import com.facebook.common.util.TriState;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

/** Reads gatekeepers: stored settings, UNSET while none is stored. */
public class GatekeeperUtil {
  private final FbSharedPreferences preferences;

  GatekeeperUtil(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static GatekeeperUtil getInstance(InjectorLike injector) {
    return new GatekeeperUtil(FbSharedPreferences.getInstance(injector));
  }

  /**
   * A stored true or false goes through TriState.valueOf; a key never stored gives UNSET.
   */
  public TriState getTriState(String gatekeeper) {
    return preferences.getBooleanState(GkPrefKeys.getGatekeeperKey(gatekeeper));
  }
}
