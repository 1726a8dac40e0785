package com.facebook.imagepipeline.decoder;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.memory.PooledByteBuffer;

/** Decodes encoded images by format with the platform's decoders. */
public interface PlatformImageDecoder {
  /** The config that bitmaps are decoded in. */
  Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

  /** A still image of any format but JPEG and GIF. */
  CloseableImage decodeStatic(CloseableReference<PooledByteBuffer> bytesRef);

  /** An animated WebP. */
  CloseableImage decodeAnimatedWebp(CloseableReference<PooledByteBuffer> bytesRef, int sampleSize);

  /** The first length bytes of a JPEG. */
  CloseableImage decodeJpeg(CloseableReference<PooledByteBuffer> bytesRef, int length, int offset, boolean rotationEnabled, boolean flipEnabled);

  /** A GIF. */
  CloseableImage decodeGif(CloseableReference<PooledByteBuffer> bytesRef);
}
