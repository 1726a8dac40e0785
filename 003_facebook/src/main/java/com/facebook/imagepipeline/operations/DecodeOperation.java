/*
 * Decodes an encoded image held in a pooled byte buffer into a closeable image on a background
 * executor. process casts its arguments and passes them to submitDecode, which checks the
 * reference and submits a callable wrapped by the queue-time tracking factory. That callable runs
 * decode, which reads the format from the bytes and picks a static bitmap, GIF, animated WebP or
 * animated-as-bitmaps path. The static and frame-bitmap paths copy the buffer into an array
 * borrowed from the shared byte array pool and return it afterwards. They also register every
 * decoded bitmap with the bitmap counter, which bitmapReleaser undoes when the image is closed.
 */
package com.facebook.imagepipeline.operations;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.executors.ImageDecodeExecutorService;
import com.facebook.common.executors.ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.image.CloseableAnimatedBitmap;
import com.facebook.imagepipeline.image.CloseableGIFImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.CloseableWebPImage;
import com.facebook.imagepipeline.instrumentation.BitmapCounterMethodAutoProvider;
import com.facebook.imagepipeline.memory.BitmapCounter;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.SingleByteArrayPool;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.utils.Bitmaps;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.libraries.imageformat.ImageFormat;
import com.facebook.libraries.imageformat.ImageFormatChecker;
import com.facebook.proguard.annotations.DoNotStrip;
import com.facebook.ui.images.abtest.module.Boolean_IsNewWepImagesEnabledGatekeeperAutoProvider;
import com.facebook.ui.images.abtest.newpipeline.IsNewWepImagesEnabled;
import com.facebook.ui.images.webp.AnimatedImage;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.facebook.ui.images.webp.WebPImage;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Operation creating a {@link CloseableImage} from an Android-encoded image.
 */
@Singleton
@DoNotStrip
public class DecodeOperation implements Operation {

  /**
   * Volatile so that, under the double-checked locking in getInstance, other threads see a fully
   * constructed instance.
   */
  private static volatile DecodeOperation instance;

  private static final Class<?> logTag = DecodeOperation.class;

  public static final Bitmap.Config DEFAULT_BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

  private final ListeningExecutorService executorService;
  private final SingleByteArrayPool byteArrayPool;
  /**
   * Package-visible; bitmapReleaser reads it through the outer instance.
   */
  final BitmapCounter bitmapCounter;
  private final DecodeOperation$BitmapFactoryHelper bitmapFactoryHelper;
  private final AnimatedImageDecoder animatedImageDecoder;
  /**
   * One releaser shared by every static bitmap and every animation frame this instance produces.
   */
  private final ResourceReleaser<Bitmap> bitmapReleaser;
  private final QueueTimeTrackingCallableFactory callableFactory;
  /**
   * Queried on each animated WebP decode, so the chosen path can differ from one call to the next.
   */
  private final Provider<Boolean> newWepImagesEnabled;

  private static DecodeOperation createInstance(InjectorLike injector) {
    return new DecodeOperation(
        ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider.getInstance(injector),
        BitmapCounterMethodAutoProvider.getInstance(injector),
        SingleByteArrayPool.getInstance(injector),
        AnimatedImageDecoder.getInstance(injector),
        QueueTimeTrackingCallableFactory.getInstance(injector),
        Boolean_IsNewWepImagesEnabledGatekeeperAutoProvider.getProvider(injector));
  }

  /** Returns the singleton, creating it inside the singleton scope on first use. */
  public static DecodeOperation getInstance(@Nullable InjectorLike injector) {
    // Lock-free fast path once the instance exists.
    if (instance == null) {
      synchronized (DecodeOperation.class) {
        // Second check under the lock; with no instance and a null injector, null is returned.
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.getInstance();
          // The default scope is entered before the singleton scope and left after it, through
          // nested finally blocks, so both are restored even if construction throws.
          byte previousScope = scopeSet.enterDefaultScope();
          try {
            InjectorThreadStack injectorThreadStack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              // Dependencies come from the application injector, not the injector passed in.
              instance = createInstance(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  @Override
  public final ListenableFuture process(Object input, Object payload, Priority priority) {
    // Unchecked casts: other input or payload types throw ClassCastException. The priority
    // argument is ignored.
    return submitDecode((CloseableReference) input, (DecodeOperation$Payload) payload);
  }

  @Inject
  public DecodeOperation(
      @ImageDecodeExecutorService ListeningExecutorService executorService,
      BitmapCounter bitmapCounter,
      SingleByteArrayPool byteArrayPool,
      AnimatedImageDecoder animatedImageDecoder,
      QueueTimeTrackingCallableFactory callableFactory,
      @IsNewWepImagesEnabled Provider<Boolean> newWepImagesEnabled) {
    // Builds a fresh BitmapFactory helper; the private constructor below lets tests supply their
    // own.
    this(
        executorService,
        bitmapCounter,
        byteArrayPool,
        new DecodeOperation$BitmapFactoryHelper(),
        animatedImageDecoder,
        callableFactory,
        newWepImagesEnabled);
  }

  @VisibleForTesting
  private DecodeOperation(
      ListeningExecutorService executorService,
      BitmapCounter bitmapCounter,
      SingleByteArrayPool byteArrayPool,
      DecodeOperation$BitmapFactoryHelper bitmapFactoryHelper,
      AnimatedImageDecoder animatedImageDecoder,
      QueueTimeTrackingCallableFactory callableFactory,
      @IsNewWepImagesEnabled Provider<Boolean> newWepImagesEnabled) {
    this.executorService = executorService;
    this.bitmapCounter = bitmapCounter;
    this.byteArrayPool = byteArrayPool;
    this.bitmapFactoryHelper = bitmapFactoryHelper;
    this.animatedImageDecoder = animatedImageDecoder;
    this.callableFactory = callableFactory;
    this.bitmapReleaser = new ResourceReleaser<Bitmap>() {
      @Override
      public void release(Bitmap value) {
        // Mirrors the increase made when the bitmap was decoded, so the counter stays balanced
        // before the pixels are freed.
        DecodeOperation.this.bitmapCounter.decrease(value);
        value.recycle();
      }
    };
    this.newWepImagesEnabled = newWepImagesEnabled;
  }

  private ListenableFuture<ResultWithExtra<CloseableReference<CloseableImage>>> submitDecode(
      final CloseableReference<PooledByteBuffer> pooledByteBufferRef,
      final DecodeOperation$Payload payload) {
    // Runs on the caller's thread, so an invalid reference throws IllegalArgumentException
    // immediately rather than failing the future. The reference is read later on the executor
    // thread, so it has to stay open until the future completes.
    Preconditions.checkArgument(CloseableReference.isValid(pooledByteBufferRef));
    /** Decode the image asynchronously. */
    return executorService.submit(callableFactory.create(
        new Callable<ResultWithExtra<CloseableReference<CloseableImage>>>() {
          @Override
          public ResultWithExtra<CloseableReference<CloseableImage>> call() throws Exception {
            // Any exception from decode, including InterruptedException, fails the returned future
            // instead of producing a result.
            return ResultWithExtra.of(CloseableReference.of(decode(pooledByteBufferRef, payload)));
          }
        }));
  }

  @VisibleForTesting
  final CloseableImage decode(
      CloseableReference<PooledByteBuffer> pooledByteBufferRef,
      DecodeOperation$Payload payload) throws InterruptedException {
    PooledByteBuffer pooledByteBuffer = pooledByteBufferRef.get();
    // The format comes from the byte content; the payload plays no part in choosing a path.
    ImageFormat imageFormat = ImageFormatChecker.getImageFormat(pooledByteBuffer.getStream());
    CloseableImage closeableImage;

    if (imageFormat.equals(ImageFormat.WEBP_ANIMATED)) {
      if (newWepImagesEnabled.get()) {
        closeableImage = decodeWebpAnimated(pooledByteBuffer);
      } else {
        closeableImage = decodeAnimatedAsBitmaps(pooledByteBuffer, payload);
      }
    } else if (imageFormat.equals(ImageFormat.GIF)) {
      // No decoding happens for GIF: the image keeps the same reference the callable received,
      // with no pooled array or counting.
      closeableImage = decodeGif(pooledByteBufferRef);
    } else {
      closeableImage = decodeStaticBitmap(pooledByteBuffer, payload);
    }

    /** If the host thread is interrupted, release the image and bail out. */
    if (Thread.interrupted()) {
      BLog.debug(logTag, "Host thread was interrupted, releasing bitmap");
      // Thread.interrupted() also clears the interrupt flag, which the thrown InterruptedException
      // now reports. Closing first sends counted bitmaps through bitmapReleaser.
      closeableImage.close();
      throw new InterruptedException();
    }

    return closeableImage;
  }

  /**
   * Copies the buffer into a pooled array, optionally inspects the JPEG, decodes a purgeable
   * bitmap, then counts and pins it. canBePurged stays true unless an EOI had to be written, and
   * pin becomes false only when an EOI was written and too few scans were found.
   */
  @VisibleForTesting
  private CloseableStaticBitmap decodeStaticBitmap(
      PooledByteBuffer pooledByteBuffer,
      DecodeOperation$Payload payload) {
    byte[] temporaryStorage;

    BLog.debug(logTag, "Decoding as pinned purgeable bitmap");
    Preconditions.checkNotNull(pooledByteBuffer);

    boolean canBePurged = true;
    boolean pin = true;
    Bitmap bitmap = null;
    try {
      int size = pooledByteBuffer.size();
      temporaryStorage = null;
      try {
        temporaryStorage = byteArrayPool.get(size);
        ByteStreams.readFully(pooledByteBuffer.getStream(), temporaryStorage, 0, size);

        // Example: checkScans is set and a truncated JPEG has its EOI written, so canBePurged
        // becomes false. If countScans returns 2 and numScansNeededToBePinned is 3, pin becomes
        // false. A complete JPEG leaves both flags true.
        if (payload.checkScans) {
          canBePurged = !ensureJpegEoi(temporaryStorage, size);
          if (!canBePurged) {
            if (countScans(temporaryStorage, size) < payload.numScansNeededToBePinned) {
              pin = false;
            }
          }
        }

        // A null decode result throws NullPointerException inside the outer try, which rethrows it
        // unchecked.
        bitmap = decodeBitmap(temporaryStorage, size);

      } finally {
        if (temporaryStorage != null) {
          // Runs whether or not decoding succeeded, so the pool gets its array back on every path.
          byteArrayPool.release(temporaryStorage);
        }
      }

      // Ask the bitmap counter to keep track of this new bitmap on the Android heap
      if (!bitmapCounter.increase(bitmap)) {
        // The increase failed, so nothing is decremented; the outer catch recycles the bitmap.
        throw new DecodeOperation$DecodeException("Could not allocate bitmap: pool size exceeded");
      }

      try {
        Bitmaps.pinBitmap(bitmap);
      } catch (Exception e) {
        // Undoes the successful increase. The outer catch then recycles the bitmap, so a failed
        // pin leaves neither a count nor live pixels.
        bitmapCounter.decrease(bitmap);
        throw Throwables.propagate(e);
      }

      return new CloseableStaticBitmap(
          bitmap,
          bitmapReleaser,
          0,
          pin,
          canBePurged);
    } catch (Exception e) {
      // Bitmap is still null if reading or decoding failed, in which case there is nothing to
      // free.
      if (bitmap != null) {
        bitmap.recycle();
      }
      throw Throwables.propagate(e);
    }
  }

  /** Returns whether the JPEG's EOI was added to the actual data. */
  private static boolean ensureJpegEoi(byte[] data, int size) {
    // Ensures that a valid JFIF end-of-image marker appears at the end of the output.
    if ((size > 4) &&
        (data[0] == (byte) 0xFF) &&
        (data[1] == (byte) 0xD8) &&
        ((data[size - 2] != (byte) 0xFF) ||
            (data[size - 1] != (byte) 0xD9))) {
      // Taken only for more than 4 bytes starting with the JPEG start-of-image pair FF D8 and not
      // already ending in FF D9. The last two data bytes are overwritten rather than appended, so
      // size is unchanged. Example: a 100-byte buffer ending 12 34 gets bytes 98 and 99 set to FF
      // D9 and returns true.
      BLog.debug(logTag, "JPEG is incomplete. Adding EOI");
      data[size - 2] = (byte) 0xFF;
      data[size - 1] = (byte) 0xD9;
      return true;
    } else {
      return false;
    }
  }

  private static CloseableGIFImage decodeGif(
      CloseableReference<PooledByteBuffer> pooledByteBufferRef) {
    return new CloseableGIFImage(pooledByteBufferRef);
  }

  private CloseableWebPImage decodeWebpAnimated(PooledByteBuffer pooledByteBuffer) {
    // Unlike the frame-bitmap path, nothing from this result is registered with the bitmap
    // counter.
    BLog.debug(logTag, "Decoding webp animated image");
    Preconditions.checkNotNull(pooledByteBuffer);
    byte[] temporaryStorage = null;

    try {
      // The array is borrowed at the buffer's size and released in the finally block below,
      // whether or not WebPImage.create succeeds.
      temporaryStorage = byteArrayPool.get(pooledByteBuffer.size());
      ByteStreams.readFully(
          pooledByteBuffer.getStream(),
          temporaryStorage,
          0,
          pooledByteBuffer.size());
      WebPImage webPImage = WebPImage.create(temporaryStorage);
      return new CloseableWebPImage(webPImage);
    } catch (Exception e) {
      throw Throwables.propagate(e);
    } finally {
      if (temporaryStorage != null) {
        byteArrayPool.release(temporaryStorage);
      }
    }
  }

  private CloseableAnimatedBitmap decodeAnimatedAsBitmaps(
      PooledByteBuffer pooledByteBuffer,
      DecodeOperation$Payload payload) {
    BLog.debug(logTag, "Decoding webp animated image as pinned purgeable bitmaps");
    Preconditions.checkNotNull(pooledByteBuffer);
    byte[] temporaryStorage = null;
    ImmutableList<Bitmap> bitmapList = null;
    ImmutableList<Integer> bitmapDurations = null;
    // Number of frames already registered with the counter; the cleanup uses it to decrement
    // exactly those.
    int counted = 0;

    try {
      temporaryStorage = byteArrayPool.get(pooledByteBuffer.size());
      ByteStreams.readFully(
          pooledByteBuffer.getStream(),
          temporaryStorage,
          0,
          pooledByteBuffer.size());

      AnimatedImage animatedImage = animatedImageDecoder.decode(
          temporaryStorage,
          payload.sampleSize,
          0,
          0);

      bitmapList = animatedImage.getBitmaps();
      // Ask the bitmap counter to keep track of this new image on the Android heap
      for (; counted < bitmapList.size(); counted++) {
        // Each frame is pinned before it is counted, so a refused frame is pinned but not counted.
        Bitmaps.pinBitmap(bitmapList.get(counted));
        if (!bitmapCounter.increase(bitmapList.get(counted))) {
          // Example: with 5 frames and frame 2 refused, counted stays 2. The catch then decrements
          // frames 0 and 1 and recycles all five.
          throw new DecodeOperation$DecodeException("Could not allocate bitmap: pool size exceeded");
        }
      }
      // Read only after every frame is counted, so a failure above leaves both lists unset.
      bitmapDurations = animatedImage.getFrameDurations();
    } catch (Exception e) {
      if (bitmapList != null) {
        for (int index = 0; index < bitmapList.size(); index++) {
          if (index < counted) {
            bitmapCounter.decrease(bitmapList.get(index));
          }
          bitmapList.get(index).recycle();
        }
        bitmapList = null;
      }
      // Throwables.propagate always throws, so the return below is reached only on success.
      Throwables.propagate(e);
    } finally {
      if (temporaryStorage != null) {
        byteArrayPool.release(temporaryStorage);
      }
    }

    return new CloseableAnimatedBitmap(
        bitmapList,
        bitmapDurations,
        bitmapReleaser);
  }

  private static BitmapFactory.Options createDecodeOptions() {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    // Decoded bitmaps are dithered and use ARGB_8888.
    options.inDither = true;
    options.inPreferredConfig = DEFAULT_BITMAP_CONFIG;
    return options;
  }

  /**
   * One 16 KB scratch buffer per instance, which is why decodeBitmap is synchronized: only one
   * BitmapFactory decode runs at a time on an instance.
   */
  @GuardedBy("this")
  private final byte[] tempStorage = new byte[16 * 1024];

  private synchronized Bitmap decodeBitmap(byte[] data, int size) {
    final BitmapFactory.Options options = createDecodeOptions();
    // Purgeable bitmaps let Android reclaim pixel memory and decode it again from the source data
    // when needed.
    options.inPurgeable = true;
    options.inTempStorage = tempStorage;
    return Preconditions.checkNotNull(bitmapFactoryHelper.decodeByteArray(data, size, options));
  }

  /** Calculates the number of scans in the image by counting the number of SOS markers**/
  @VisibleForTesting
  private static int countScans(byte[] data, int size) {
    int count = 0;
    // Starts at 1 so that data[i - 1] stays in bounds; sizes 0 or 1 give 0. Any FF DA pair in the
    // first size bytes counts. Example: three such pairs return 3.
    for (int i = 1; i < size; i++) {
      if (((data[i] == (byte) 0xDA) &&
          (data[i - 1] == (byte) 0xFF))) {
        count++;
      }
    }
    return count;
  }

}
