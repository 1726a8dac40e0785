package com.facebook.ui.images.webp;

import java.nio.charset.StandardCharsets;

/** Stand-in for the native WebP image: keeps the encoded bytes, for an animating view to decode. */
public class WebPImage {
  private final byte[] data;

  private WebPImage(byte[] data) {
    this.data = data;
  }

  public static WebPImage create(byte[] data) {
    String header = new String(data, 0, Math.min(12, data.length), StandardCharsets.ISO_8859_1);
    if (!header.startsWith("RIFF") || !header.startsWith("WEBP", 8)) {
      throw new IllegalArgumentException("Not a WebP image");
    }
    return new WebPImage(data);
  }
}
