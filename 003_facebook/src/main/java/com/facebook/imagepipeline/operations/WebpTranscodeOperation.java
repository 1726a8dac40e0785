/*
 * Pipeline Operation that sniffs the image format of an encoded input buffer and, for static WebP
 * variants that the WebpTranscoder reports as needing it, re-encodes them on the image-transform
 * executor into a new pooled buffer. JPEG, PNG, GIF, animated WebP and static WebP that needs no
 * transcoding pass through as a new reference to the same buffer, and any other format fails the
 * returned future. Every successful path hands back its own CloseableReference, so the caller
 * still owns and must close the input reference. The singleton is built lazily through getInstance
 * in the same way as the other operations.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.bitmaps.WebpTranscoder;
import com.facebook.common.executors.ImageTransformExecutorService;
import com.facebook.common.executors.ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.imagepipeline.memory.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.memory.PooledByteBufferOutputStream;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.libraries.imageformat.ImageFormat;
import com.facebook.libraries.imageformat.ImageFormatChecker;
import com.facebook.proguard.annotations.DoNotStrip;
import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.IOException;
import java.util.concurrent.Callable;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@DoNotStrip
public class WebpTranscodeOperation implements Operation {
    static final Class<?> TAG;

    static {
        TAG = WebpTranscodeOperation.class;
    }

    private final PooledByteBufferFactory pooledByteBufferFactory;
    /**
     * Only read through get() on WebP paths, in transcode and transcodeBuffer.
     */
    private final Lazy<WebpTranscoder> webpTranscoder;
    private final ListeningExecutorService executorService;
    private final QueueTimeTrackingCallableFactory callableFactory;
    private static volatile WebpTranscodeOperation instance;

    @Inject
    public WebpTranscodeOperation(
            PooledByteBufferFactory pooledByteBufferFactory,
            Lazy<WebpTranscoder> webpTranscoder,
            @ImageTransformExecutorService ListeningExecutorService executorService,
            QueueTimeTrackingCallableFactory callableFactory) {

        this.pooledByteBufferFactory = pooledByteBufferFactory;
        this.webpTranscoder = webpTranscoder;
        this.executorService = executorService;
        this.callableFactory = callableFactory;
    }

    public static WebpTranscodeOperation getInstance(@Nullable final InjectorLike injector) {
        if (instance == null) {
            synchronized (WebpTranscodeOperation.class) {
                if (instance == null && injector != null) {
                    // Builds the singleton inside the singleton scope and restores the scope state afterwards.
                    ScopeSet scopeSet = ScopeSet.getInstance();
                    byte scopeState = scopeSet.enterDefaultScope();
                    try {
                        InjectorThreadStack ts = injector.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(injector.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(ts);
                        }
                    } finally {
                        scopeSet.exitScope(scopeState);
                    }
                }
            }
        }

        return instance;
    }

    private static WebpTranscodeOperation createInstance(InjectorLike injector) {
        return new WebpTranscodeOperation(
                NativePooledByteBufferFactory.getInstance(injector),
                WebpTranscoder.getLazy(injector),
                ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider.getInstance(injector),
                QueueTimeTrackingCallableFactory.getInstance(injector));
    }

    @Override
    public final ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> process(
            Object input,
            Object extra,
            Priority priority) {

        // The raw cast relies on the caller passing a CloseableReference of PooledByteBuffer; any
        // other type fails here with ClassCastException, and extra and priority are ignored.
        return transcode((CloseableReference) input);
    }

    private ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> transcode(
            CloseableReference<PooledByteBuffer> reference) {

        Preconditions.checkNotNull(reference);
        // The input must be non-null and still open, because its buffer is read at once for format
        // detection and copied below.
        Preconditions.checkArgument(CloseableReference.isValid(reference));
        ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>> future;
        ImageFormat imageFormat;
        // Format detection reads from the buffer's stream; any exception it raises is returned as
        // a failed future instead of being thrown to the caller.
        try {
            imageFormat = ImageFormatChecker.getImageFormat(reference.get().getStream());
        } catch (Exception e) {
            return Futures.immediateFailedFuture(e);
        }

        switch (imageFormat) {
            case WEBP_SIMPLE:
            case WEBP_LOSSLESS:
            case WEBP_EXTENDED:
            case WEBP_EXTENDED_WITH_ALPHA:
                // Each branch calls reference.copy() so the result owns a separate reference. When
                // transcoding is needed, the copy goes to transcodeAsync, which closes it after
                // the work; otherwise the copy itself is the result. For example, a WEBP_SIMPLE
                // image for which needsTranscoding returns false is returned unchanged.
                future = webpTranscoder.get().needsTranscoding(imageFormat) ? transcodeAsync(reference.copy()) : Futures.immediateFuture(ResultWithExtra.of(reference.copy()));
                break;
            case JPEG:
            case PNG:
            case GIF:
                future = Futures.immediateFuture(ResultWithExtra.of(reference.copy()));
                break;
            // Animated WebP passes through without asking the transcoder whether it needs
            // transcoding.
            case WEBP_ANIMATED:
                future = Futures.immediateFuture(ResultWithExtra.of(reference.copy()));
                break;
            // Any format not listed above yields a failed future carrying
            // IllegalArgumentException, rather than a thrown exception.
            default:
                future = Futures.immediateFailedFuture(new IllegalArgumentException("unexpected image format: " + imageFormat));
        }

        return future;
    }

    /**
     * closeableRef is the operation's own copy of the input: the task reads it when it runs on the
     * executor and then closes it, so the caller may close its input at once. The callable is
     * wrapped by callableFactory before submission.
     */
    private ListenableFuture<ResultWithExtra<CloseableReference<PooledByteBuffer>>>
    transcodeAsync(final CloseableReference<PooledByteBuffer> closeableRef) {
        return executorService.submit(
                callableFactory.create(new Callable<ResultWithExtra<CloseableReference<PooledByteBuffer>>>() {
                    @Override
                    public ResultWithExtra<CloseableReference<PooledByteBuffer>> call() throws Exception {
                        try {
                            // Runs on the executor thread. The transcoded buffer becomes a fresh
                            // reference owned by whoever consumes the future, and the finally
                            // releases the input copy whether transcoding succeeds or throws.
                            PooledByteBuffer byteBuffer = transcodeBuffer(closeableRef.get());
                            return ResultWithExtra.of(CloseableReference.of(byteBuffer));
                        } finally {
                            closeableRef.close();
                        }
                    }
                }));
    }

    private PooledByteBuffer transcodeBuffer(PooledByteBuffer imageBytes) throws IOException {
        // Fails with IllegalStateException when the transcoder is unavailable; inside the
        // submitted callable this fails the returned future.
        Preconditions.checkState(webpTranscoder.get().isAvailable());
        // The input's byte count is passed to newOutputStream when the stream is created, before
        // the transcoded length is known.
        PooledByteBufferOutputStream pooledByteBufferOutputStream = pooledByteBufferFactory.newOutputStream(imageBytes.size());

        try {
            webpTranscoder.get().transcode(imageBytes.getStream(), pooledByteBufferOutputStream);

            // If transcode throws, this line is skipped and the finally still closes the stream.
            return pooledByteBufferOutputStream.toByteBuffer();
        } finally {
            // With swallowIOException set to false, an IOException raised while closing propagates
            // instead of being logged and ignored.
            Closeables.close(pooledByteBufferOutputStream, false);
        }
    }
}
