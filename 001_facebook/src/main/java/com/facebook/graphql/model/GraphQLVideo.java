package com.facebook.graphql.model;

/** A video attachment's media while the feed shows it: whether it can play and where it stopped. */
public class GraphQLVideo {
  private final GraphQLMedia media;
  private boolean playable;
  private int seekPosition;

  public GraphQLVideo(GraphQLMedia media) {
    this.media = media;
    this.playable = media.isPlayable();
  }

  public GraphQLMedia getMedia() {
    return media;
  }

  public boolean isPlayable() {
    return playable;
  }

  public void setPlayable(boolean playable) {
    this.playable = playable;
  }

  public int getSeekPosition() {
    return seekPosition;
  }

  public void setSeekPosition(int seekPosition) {
    this.seekPosition = seekPosition;
  }
}
