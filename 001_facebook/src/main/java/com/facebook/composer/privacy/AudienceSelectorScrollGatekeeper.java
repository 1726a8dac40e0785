package com.facebook.composer.privacy;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;

/** Whether opening the audience selector scrolls the composer up: a gatekeeper, on unless set off. */
public class AudienceSelectorScrollGatekeeper {
  public static final String GATEKEEPER = "composer_audience_selector_scroll_to_top";
  private final GatekeeperUtil gatekeepers;

  public AudienceSelectorScrollGatekeeper(GatekeeperUtil gatekeepers) {
    this.gatekeepers = gatekeepers;
  }

  public boolean shouldScrollToTop() {
    return gatekeepers.getTriState(GATEKEEPER) != TriState.NO;
  }
}
