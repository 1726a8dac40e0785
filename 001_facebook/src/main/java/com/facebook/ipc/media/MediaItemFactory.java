package com.facebook.ipc.media;

import android.net.Uri;

import java.net.URLConnection;

/** Makes the media item for a file. */
public class MediaItemFactory {
  public MediaItem create(Uri uri) {
    String type = URLConnection.guessContentTypeFromName(uri.getPath());
    return type != null && type.startsWith("image/") ? new PhotoItem(uri) : new MediaItem(uri);
  }
}
