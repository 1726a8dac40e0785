package com.facebook.ufiservices.cache;

import com.facebook.ipc.media.MediaItem;

/** A comment as written, before it is posted: the feedback it is on, its text and its media. */
public class PendingCommentInputEntry {
  public final String feedbackId;
  public final String text;
  public final MediaItem mediaItem;

  public PendingCommentInputEntry(String feedbackId, String text, MediaItem mediaItem) {
    this.feedbackId = feedbackId;
    this.text = text;
    this.mediaItem = mediaItem;
  }
}
