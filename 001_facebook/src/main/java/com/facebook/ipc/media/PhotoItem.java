/*
 * An image media item that carries a list of face rectangles; the list starts empty and
 * setFaceTags replaces it whole.
 */
package com.facebook.ipc.media;

import android.graphics.RectF;
import android.net.Uri;

import com.google.common.collect.ImmutableList;

/** A photo on the device, with its face tags. */
public class PhotoItem extends MediaItem {
  private ImmutableList<RectF> faceTags = ImmutableList.of();

  public PhotoItem(Uri uri) {
    super(uri);
  }

  public ImmutableList<RectF> getFaceTags() {
    return faceTags;
  }

  public void setFaceTags(ImmutableList<RectF> faceTags) {
    this.faceTags = faceTags;
  }
}
