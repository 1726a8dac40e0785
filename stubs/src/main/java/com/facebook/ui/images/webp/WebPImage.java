package com.facebook.ui.images.webp;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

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
    // The caller may reuse its array, so the image keeps a copy of the RIFF file's own bytes.
    int size = (data[4] & 0xFF) | (data[5] & 0xFF) << 8 | (data[6] & 0xFF) << 16 | (data[7] & 0xFF) << 24;
    return new WebPImage(Arrays.copyOf(data, Math.min(data.length, 8 + size)));
  }
}
