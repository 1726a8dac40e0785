/*
 * Decodes encoded image bytes held in pooled byte buffers into native images, and requires every
 * bitmap decode to land in a bitmap borrowed from the bitmap pool. Static images and JPEGs go
 * through createNativeImage: it reads only the bounds to size the pooled bitmap, decodes into that
 * bitmap, and returns the bitmap to the pool once the native image is built. A JPEG prefix that
 * lacks an end-of-image marker gets one appended, animated WebP is handed to the Dalvik decoder,
 * and GIF bytes are wrapped without decoding. Bitmap decodes are serialized on the instance
 * because they share one scratch buffer, and a single instance is created lazily through the
 * injector.
 */
package com.facebook.imagepipeline.decoder;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.streams.LimitedInputStream;
import com.facebook.common.streams.TailAppendingInputStream;
import com.facebook.imagepipeline.image.CloseableGIFImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableNativeImage;
import com.facebook.imagepipeline.memory.BitmapPool;
import com.facebook.imagepipeline.memory.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferFactory;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decodes images into bitmaps taken from the bitmap pool, on Android 21 and above
 */
@TargetApi(21)
@Singleton
public class ArtPlatformImageDecoder implements PlatformImageDecoder {

  private final BitmapPool bitmapPool;
  private final DalvikPlatformImageDecoder dalvikDecoder;
  private final PooledByteBufferFactory pooledByteBufferFactory;

  @Inject
  public ArtPlatformImageDecoder(
      BitmapPool bitmapPool,
      DalvikPlatformImageDecoder dalvikDecoder,
      PooledByteBufferFactory pooledByteBufferFactory) {
    this.bitmapPool = bitmapPool;
    this.dalvikDecoder = dalvikDecoder;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
  }

  /**
   * Decodes a static image into a CloseableNativeImage.
   *
   * @param bytesRef encoded image bytes
   * @return the decoded image
   */
  @Override
  public final CloseableImage decodeStatic(CloseableReference bytesRef) {
    return decodeNativeImage(bytesRef);
  }

  private CloseableNativeImage decodeNativeImage(CloseableReference<PooledByteBuffer> bytesRef) {
    // The stream covers the whole buffer and is decoded with rotation angle 0, with rotation and
    // flip enabled.
    return createNativeImage(bytesRef.get().getStream(), 0, true, true);
  }

  @Override
  public final CloseableImage decodeAnimatedWebp(CloseableReference<PooledByteBuffer> bytesRef, int sampleSize) {
    return dalvikDecoder.decode(bytesRef, sampleSize);
  }

  /**
   * Decodes the first {@code length} bytes of a JPEG, appending an EOI marker when they don't end with one.
   */
  @Override
  public final CloseableImage decodeJpeg(CloseableReference bytesRef, int length, int offset, boolean rotationEnabled, boolean flipEnabled) {
    return decodeAppendingEoi(bytesRef, length, offset, rotationEnabled, flipEnabled);
  }

  @Override
  public final CloseableImage decodeGif(CloseableReference bytesRef) {
    return createGifImage(bytesRef);
  }

  private CloseableNativeImage decodeAppendingEoi(
      CloseableReference<PooledByteBuffer> encodedImageRef,
      int progressiveJpegLength,
      int progressiveJpegOffset,
      boolean rotationEnabled,
      boolean flipEnabled) {
    PooledByteBuffer pooledByteBuffer = encodedImageRef.get();
    InputStream inputStream = pooledByteBuffer.getStream();
    // Marks the start so the stream can be rewound after peeking at the tail of the prefix. The
    // peek reads bytes length-2 and length-1; for a length of 1000 it checks bytes 998 and 999 for
    // 0xFF 0xD9.
    inputStream.mark(Integer.MAX_VALUE);
    boolean endsWithEoi;
    try {
      inputStream.skip(progressiveJpegLength - 2);
      endsWithEoi = inputStream.read() == 0xFF && inputStream.read() == 0xD9;
      // Rewinds so that the decode below starts again at byte 0, not after the peeked bytes.
      inputStream.reset();
    } catch (IOException ioe) {
      throw new RuntimeException(ioe);
    }
    // The stream is limited only when the buffer holds more than the prefix, so bytes past the
    // given length never reach the decoder.
    if (pooledByteBuffer.size() > progressiveJpegLength) {
      inputStream = new LimitedInputStream(inputStream, progressiveJpegLength);
    }
    return createNativeImage(
        endsWithEoi ? inputStream : new TailAppendingInputStream(inputStream, eoiMarker),
        progressiveJpegOffset, rotationEnabled, flipEnabled);
  }

  // JPEG end-of-image marker (0xFF 0xD9)
  private static final byte[] eoiMarker = { -1, -39 };

  
  /**
   * Decodes in two passes over one marked stream: a bounds-only pass sizes the pool request, then
   * a full decode writes into the pooled bitmap. The method is synchronized because
   * buildDecodeOptions gives every decode the same tempStorage array.
   */
  private synchronized Bitmap decodeBitmap(InputStream inputStream) {
	  inputStream.mark(Integer.MAX_VALUE);
	  BitmapFactory.Options options = buildDecodeOptions(inputStream);
      try {
          inputStream.reset();
      } catch (IOException ioe) {
          throw new RuntimeException(ioe);
      }
      
      // The pool is asked by pixel count, so a 640x480 image requests 307200. A null result
      // becomes a NullPointerException before any decoding starts.
      Bitmap inBitmap = bitmapPool.get(options.outHeight * options.outWidth);
		if (inBitmap == null)
			throw new NullPointerException();
		options.inBitmap = inBitmap;

		Bitmap decoded;
		// If decoding throws, the borrowed bitmap goes back to the pool before the exception is
		// rethrown, so the pool does not lose it.
		try {
			decoded = BitmapFactory.decodeStream(inputStream, null, options);
		} catch (RuntimeException e) {
			bitmapPool.release(inBitmap);
			throw e;
		}

		// the decoder has to reuse the pooled bitmap
		if (inBitmap != decoded) {
			// BitmapFactory produced a different bitmap, so both are disposed: the pooled one is
			// returned, the new one is recycled, and the decode is rejected.
			bitmapPool.release(inBitmap);
			decoded.recycle();
			throw new IllegalStateException();
		}

		return decoded;
  }

  private CloseableNativeImage createNativeImage(
      InputStream inputStream,
      int rotationAngle, boolean rotationEnabled, boolean flipEnabled) {
    Bitmap bitmap = decodeBitmap(inputStream);
    try {
      return CloseableNativeImage.create(bitmap, rotationAngle, rotationEnabled, flipEnabled, pooledByteBufferFactory);
    } finally {
      // The bitmap goes back to the pool in finally, whether create returns or throws, so this
      // method never keeps ownership of it.
      bitmapPool.release(bitmap);
    }
  }

  @GuardedBy("this")
  private final byte[] tempStorage = new byte[16 * 1024];

  @GuardedBy("this")
  private BitmapFactory.Options buildDecodeOptions(InputStream inputStream) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // This is the shared 16 KB scratch buffer, used only under this instance's lock, which
    // decodeBitmap takes.
    options.inTempStorage = tempStorage;
    options.inJustDecodeBounds = true;
    // The bounds-only pass fills outWidth and outHeight without allocating pixels. A value of -1
    // in either field means the header could not be read, and the image is rejected.
    BitmapFactory.decodeStream(inputStream, null, options);
    if (options.outWidth == -1 || options.outHeight == -1) {
      throw new IllegalArgumentException();
    }

    // The same options object is switched to a full, mutable decode in BITMAP_CONFIG for the
    // second pass.
    options.inJustDecodeBounds = false;
    options.inDither = true;
    options.inPreferredConfig = PlatformImageDecoder.BITMAP_CONFIG;
    options.inMutable = true;
    return options;
  }

  private static CloseableGIFImage createGifImage(
      CloseableReference<PooledByteBuffer> bytesRef) {
    // The GIF bytes are not decoded; the returned image holds the reference that was passed in.
    return new CloseableGIFImage(bytesRef);
  }
  
	private static volatile ArtPlatformImageDecoder _UL_INSTANCE;
	
	public static ArtPlatformImageDecoder getInstance(@Nullable final InjectorLike injector) {
		// Double-checked locking on the volatile field: the second null check under the class lock
		// stops concurrent first callers from creating two instances. With a null injector nothing
		// is created and null is returned.
		if (_UL_INSTANCE == null) {
			synchronized (ArtPlatformImageDecoder.class) {
				
				if ( _UL_INSTANCE == null ) {
				    if (injector != null) {
				    	ScopeSet scopes = ScopeSet.getInstance();
				        // The default scope and then the singleton scope are entered around
				        // creation and exited in reverse order in finally blocks, and the
				        // dependencies are built from the application injector.
				        final byte minAllowed = scopes.enterDefaultScope();
				        try {
				    		SingletonScope scope = injector.getInstance(SingletonScope.class);
				    		InjectorThreadStack stack = scope.enterScope();
				    		try {
					    		InjectorLike appInjector = injector.getApplicationInjector();
				    			_UL_INSTANCE = createInstance(appInjector);
				    		} finally {
					    		SingletonScope.exitScope(stack);
				    		}
				        } finally {
				            scopes.exitScope(minAllowed);
				        }
	                }
				}
			}
		}
		return _UL_INSTANCE;
	}

	private static ArtPlatformImageDecoder createInstance(final InjectorLike injector) {
		return new ArtPlatformImageDecoder(
						BitmapPool.getInstance(injector),
						DalvikPlatformImageDecoder.getInstance(injector),
						NativePooledByteBufferFactory.getInstance(injector));
	}
	
	public static Lazy<ArtPlatformImageDecoder> getLazyInstance(final InjectorLike injector) {
		return new Provider_ArtPlatformImageDecoder__com_facebook_imagepipeline_decoder_ArtPlatformImageDecoder__INJECTED_BY_TemplateInjector(injector);
	}	
}
