/*
 * Wraps one media item. The builder creates that item from a Uri through the given factory, and
 * build() passes it to a new attachment.
 */
package com.facebook.composer.attachments;

import android.net.Uri;

import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.MediaItemFactory;

/** A photo or video attached to the post. */
public class ComposerAttachment {
  private final MediaItem mediaItem;

  ComposerAttachment(MediaItem mediaItem) {
    this.mediaItem = mediaItem;
  }

  public MediaItem getMediaItem() {
    return mediaItem;
  }

  /** Builds an attachment. */
  public static class Builder {
    private final MediaItem mediaItem;

    Builder(MediaItem mediaItem) {
      this.mediaItem = mediaItem;
    }

    public static Builder fromUri(Uri uri, MediaItemFactory mediaItemFactory) {
      // The media item is created here, once. Repeated build() calls give attachments that share
      // that same item.
      return new Builder(mediaItemFactory.create(uri));
    }

    public ComposerAttachment build() {
      return new ComposerAttachment(mediaItem);
    }
  }
}
