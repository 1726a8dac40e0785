package com.facebook.libraries.imageformat;

/** The encoded image formats, WebP by variant. */
public enum ImageFormat {
  UNKNOWN,
  JPEG,
  PNG,
  GIF,
  WEBP_SIMPLE,
  WEBP_LOSSLESS,
  WEBP_EXTENDED,
  WEBP_EXTENDED_WITH_ALPHA,
  WEBP_ANIMATED
}
