package com.facebook.video.engine;

/** What a player needs to play and log one video. */
public class VideoPlayerParams {
  public final String trackingCodes;
  public final String videoId;
  public final boolean isSponsored;
  public final String videoUrl;

  public VideoPlayerParams(String trackingCodes, String videoId, boolean isSponsored, String videoUrl) {
    this.trackingCodes = trackingCodes;
    this.videoId = videoId;
    this.isSponsored = isSponsored;
    this.videoUrl = videoUrl;
  }
}
