package com.facebook.gk;

/** The settings keys under which gatekeeper values are stored. */
public final class GkPrefKeys {
  private GkPrefKeys() {
  }

  public static String getGatekeeperKey(String gatekeeper) {
    return "gk/" + gatekeeper;
  }
}
