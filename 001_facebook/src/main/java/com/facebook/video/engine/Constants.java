package com.facebook.video.engine;

/** The video engine's errors and media states. */
public final class Constants {
  private Constants() {
  }

  /** Why a video failed; value is the name that logs use. */
  public enum VideoError {
    ERROR_IO("io"),
    ERROR_UNKNOWN("unknown");

    public final String value;

    VideoError(String value) {
      this.value = value;
    }
  }

  public enum VideoMediaState {
    PAUSED
  }
}
