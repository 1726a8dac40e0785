package com.facebook.libraries.imageformat;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Tells an image's format from its first bytes. */
public final class ImageFormatChecker {
  // RIFF header (12 bytes), the first chunk's name (4) and size (4), and VP8X's flags byte.
  private static final int HEADER_SIZE = 21;

  private ImageFormatChecker() {
  }

  /** Reads the header from the stream; UNKNOWN when it matches no format or can't be read. */
  public static ImageFormat getImageFormat(InputStream stream) {
    byte[] header = new byte[HEADER_SIZE];
    int length;
    try {
      length = ByteStreams.read(stream, header, 0, HEADER_SIZE);
    } catch (IOException e) {
      return ImageFormat.UNKNOWN;
    }
    if (length >= 3 && (header[0] & 0xFF) == 0xFF && (header[1] & 0xFF) == 0xD8 && (header[2] & 0xFF) == 0xFF) {
      return ImageFormat.JPEG;
    }
    String ascii = new String(header, 0, length, StandardCharsets.ISO_8859_1);
    if (ascii.startsWith("\u0089PNG\r\n\u001A\n")) {
      return ImageFormat.PNG;
    }
    if (ascii.startsWith("GIF87a") || ascii.startsWith("GIF89a")) {
      return ImageFormat.GIF;
    }
    if (length < 16 || !ascii.startsWith("RIFF") || !ascii.startsWith("WEBP", 8)) {
      return ImageFormat.UNKNOWN;
    }
    if (ascii.startsWith("VP8 ", 12)) {
      return ImageFormat.WEBP_SIMPLE;
    }
    if (ascii.startsWith("VP8L", 12)) {
      return ImageFormat.WEBP_LOSSLESS;
    }
    if (!ascii.startsWith("VP8X", 12) || length < HEADER_SIZE) {
      return ImageFormat.UNKNOWN;
    }
    int flags = header[20];
    return (flags & 0x02) != 0 ? ImageFormat.WEBP_ANIMATED
        : (flags & 0x10) != 0 ? ImageFormat.WEBP_EXTENDED_WITH_ALPHA
        : ImageFormat.WEBP_EXTENDED;
  }
}
