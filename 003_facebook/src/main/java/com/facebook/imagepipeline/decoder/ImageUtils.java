/*
 * Produces independent copies of decoded images. A native image is wrapped in a static native
 * bitmap tied to the bitmap pool. A static bitmap is copied pixel for pixel into a fresh
 * destination from createBitmapReference. On API 21 and above that destination is a pooled bitmap
 * resized in place; on older versions it comes from decoding a generated empty JPEG of the same
 * size through ImageDecoder. getInstance builds a new instance on every call.
 */
package com.facebook.imagepipeline.decoder;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;

import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableNativeImage;
import com.facebook.imagepipeline.image.CloseableNativeStaticBitmap;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.module.ImageDecoderMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.libraries.imageformat.ImageFormat;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

public class ImageUtils {
  private final EmptyJpegGenerator mEmptyJpegGenerator;
  private final ImageDecoder mImageDecoder;
  private final BitmapPool mBitmapPool;
  private final NativeImageProcessor mNativeImageProcessor;

  private static ImageUtils createInstance(InjectorLike injector) {
    return new ImageUtils(
        EmptyJpegGenerator.getInstance(injector),
        ImageDecoderMethodAutoProvider.getInstance(injector),
        BitmapPool.getInstance(injector),
        NativeImageProcessor.getInstance(injector));
  }

  public static ImageUtils getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public ImageUtils(
          EmptyJpegGenerator emptyJpegGenerator,
          ImageDecoder imageDecoder,
          BitmapPool bitmapPool,
          NativeImageProcessor nativeImageProcessor) {
    
	  super();
	  mEmptyJpegGenerator = emptyJpegGenerator;
      mImageDecoder = imageDecoder;
      mBitmapPool = bitmapPool;
      mNativeImageProcessor = nativeImageProcessor;
  }

  /**
   * imageRef must not be null. Any image that is neither a CloseableNativeImage nor a
   * CloseableStaticBitmap ends in UnsupportedOperationException.
   */
  public final CloseableReference<CloseableImage> copyImage(CloseableReference<CloseableImage> imageRef) {
    Preconditions.checkNotNull(imageRef);
    CloseableImage closeableImage = imageRef.get();

    if (closeableImage instanceof CloseableNativeImage)
        return wrapNativeImage(imageRef);
    
    if (closeableImage instanceof CloseableStaticBitmap)
        return copyBitmapImage(imageRef);
    
    throw new UnsupportedOperationException();
  }

	private CloseableReference<CloseableImage> wrapNativeImage(
			CloseableReference<CloseableImage> ref) {
		// Hands the incoming reference and the pool to the wrapper instead of copying any pixels.
		return CloseableReference.of(CloseableNativeStaticBitmap.create(ref, mBitmapPool));
	}

    private CloseableReference<CloseableImage> copyBitmapImage(CloseableReference<CloseableImage> closeableImageRef) {
        CloseableStaticBitmap closeableBitmap = (CloseableStaticBitmap) closeableImageRef.get();
        Bitmap sourceBitmap = closeableBitmap.getUnderlyingBitmap();
        // The destination has the source's width and height. The two state checks below confirm it
        // is still live and writable before the native copy.
        CloseableReference<CloseableImage> destinationBitmapRef = createBitmapReference(sourceBitmap.getWidth(), sourceBitmap.getHeight());
        CloseableBitmap destinationBitmapImage = (CloseableBitmap) destinationBitmapRef.get();
        Bitmap destinationBitmap = destinationBitmapImage.getUnderlyingBitmap();

        Preconditions.checkState(!destinationBitmap.isRecycled());
        Preconditions.checkState(destinationBitmap.isMutable());
        mNativeImageProcessor.copyBitmap(destinationBitmap, sourceBitmap);

        return destinationBitmapRef;
    }

    /**
     * A null reference counts as not bitmap-backed instead of throwing.
     */
    public static boolean isBitmapBacked(CloseableReference<CloseableImage> reference) {
        if (reference == null) {
            return false;
        }
        CloseableImage image = reference.get();
        return (image instanceof CloseableStaticBitmap) || (image instanceof CloseableNativeImage);
    }

    private CloseableReference<CloseableImage> createBitmapReference(int width, int height) {
        CloseableImage bitmapImage;

        // Bitmap.reconfigure needs API 21, so older devices build the destination by decoding a
        // blank JPEG instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            bitmapImage = createBitmapImage(width, height);
        else
            bitmapImage = createJpegImage((short) width, (short) height);

        return CloseableReference.of(bitmapImage);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private CloseableImage createBitmapImage(int width, int height) {
        // The pool is asked by pixel count, so 100x50 requests 5000; reconfigure then resizes that
        // bitmap to the exact size and keeps its config.
        Bitmap bitmap = mBitmapPool.get(width * height);

        // reconfigures the bitmap to the passed width/height
        bitmap.reconfigure(width, height, bitmap.getConfig());

        return new CloseableStaticBitmap(bitmap, mBitmapPool, 1, true, true);
    }

    /**
     * The dimensions arrive narrowed to short for the empty JPEG generator.
     */
    private CloseableImage createJpegImage(short width, short height) {
        CloseableReference<PooledByteBuffer> jpegRef = mEmptyJpegGenerator.generate(width, height);
        try {
            // The JPEG is decoded with the whole buffer as the progressive length and offset 0.
            // The generated buffer is closed in finally whether the decode returns or throws.
            return mImageDecoder.decode(jpegRef, ImageFormat.JPEG, jpegRef.get().size(), 0, true, true, 0);
        } finally {
            jpegRef.close();
        }
    }
}
