package com.facebook.composer.privacy;

/** The audience educator's hold on the composer: whether the viewer is to see it, and whether it runs now. */
public class PrivacyNuxState {
  public final boolean isEligible;
  public final boolean isTransitionActive;

  public PrivacyNuxState(boolean isEligible, boolean isTransitionActive) {
    this.isEligible = isEligible;
    this.isTransitionActive = isTransitionActive;
  }
}
