package com.facebook.video.analytics;

/** Whether a video's display has been logged since it last came on screen. */
public class VideoDisplayedInfo {
  private boolean displayed;

  public boolean isDisplayed() {
    return displayed;
  }

  public void setDisplayed(boolean displayed) {
    this.displayed = displayed;
  }
}
