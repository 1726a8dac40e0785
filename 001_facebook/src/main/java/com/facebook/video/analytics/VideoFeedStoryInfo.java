/*
 * Holds a feed story's tracking codes and sponsored flag, which are fixed when it is built, plus a
 * playback trigger that can change later. toString joins all three, and the video log lines append
 * that text. Code outside the package goes through the Builder, because the constructor is
 * package-private.
 */
package com.facebook.video.analytics;

/** A feed video's story, for its logs: tracking codes, sponsorship and what triggered the playback. */
public class VideoFeedStoryInfo {
  private final String trackingCodes;
  private final boolean isSponsored;
  /**
   * Starts as BY_USER, so a story whose trigger is never set logs trigger=BY_USER.
   */
  private VideoAnalytics.EventTriggerType eventTriggerType = VideoAnalytics.EventTriggerType.BY_USER;

  VideoFeedStoryInfo(String trackingCodes, boolean isSponsored) {
    this.trackingCodes = trackingCodes;
    this.isSponsored = isSponsored;
  }

  public void setEventTriggerType(VideoAnalytics.EventTriggerType eventTriggerType) {
    this.eventTriggerType = eventTriggerType;
  }

  @Override
  public String toString() {
    return "tracking=" + trackingCodes + " sponsored=" + isSponsored + " trigger=" + eventTriggerType;
  }

  /** Builds the info. */
  public static class Builder {
    private final String trackingCodes;
    /**
     * Stays false if setIsSponsored is never called.
     */
    private boolean isSponsored;

    public Builder(String trackingCodes) {
      this.trackingCodes = trackingCodes;
    }

    public Builder setIsSponsored(boolean isSponsored) {
      this.isSponsored = isSponsored;
      return this;
    }

    public VideoFeedStoryInfo build() {
      return new VideoFeedStoryInfo(trackingCodes, isSponsored);
    }
  }
}
