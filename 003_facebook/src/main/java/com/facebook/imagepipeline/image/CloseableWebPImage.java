package com.facebook.imagepipeline.image;

import com.facebook.ui.images.webp.WebPImage;

/** An animated WebP kept as a WebP image, for an animating view to draw. */
public class CloseableWebPImage extends CloseableImage {
  private WebPImage image;

  public CloseableWebPImage(WebPImage image) {
    this.image = image;
  }

  @Override
  public void close() {
    image = null;
  }
}
