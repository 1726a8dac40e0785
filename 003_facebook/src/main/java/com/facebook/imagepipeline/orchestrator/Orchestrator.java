/*
 * Turns an image Request into a DataSource for full fetches, decoded prefetches and encoded
 * prefetches. A StreamedRequest goes through a producer sequence from ProducerSequenceBuilder,
 * driven with a new SettableProducerContext. Any other Request goes to fetchUnstreamed, which
 * accepts only UnstreamedRequest and runs it as an UnstreamedRequestFuture on the direct executor.
 * A shared AtomicLong gives each request an id, and getPriority maps the three shared
 * RequestContext constants to priorities when prioritization is enabled. When dialtone is enabled,
 * both prefetch methods return a DataSource wrapping an already cancelled future instead of
 * loading anything.
 */
package com.facebook.imagepipeline.orchestrator;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.datasource.DataSource;
import com.facebook.dialtone.Boolean_IsDialtoneEnabledMethodAutoProvider;
import com.facebook.dialtone.common.IsDialtoneEnabled;
import com.facebook.imagepipeline.concurrent.FutureLockManager;
import com.facebook.imagepipeline.datasource.CloseableFutureToDataSourceAdapter;
import com.facebook.imagepipeline.datasource.CloseableProducerToDataSourceAdapter;
import com.facebook.imagepipeline.datasource.FutureToDataSourceAdapter;
import com.facebook.imagepipeline.datasource.ProducerToDataSourceAdapter;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.producers.Producer;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.imagepipeline.producers.SettableProducerContext;
import com.facebook.imagepipeline.request.ForwardingStreamedRequestListener;
import com.facebook.imagepipeline.request.ImageRequestBuilder$SourceType;
import com.facebook.imagepipeline.request.Request;
import com.facebook.imagepipeline.request.STATICDI_MULTIBIND_PROVIDER$StreamedRequestListener;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.facebook.imagepipeline.request.StreamedRequestListener;
import com.facebook.imagepipeline.request.UnstreamedRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.abtest.module.Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider;
import com.facebook.ui.images.abtest.newpipeline.IsImagePipelinePrioritizationEnabled;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
@ThreadSafe
public class Orchestrator {
    /**
     * getPriority compares contexts by reference, so only these exact instances get HIGH or LOW;
     * any other RequestContext object, even one with the same level and prefetch flag, gets
     * MEDIUM.
     */
    public static final RequestContext DEFAULT_CONTEXT =
            new RequestContext(RequestContext.RequestLevel.FULL_FETCH, false);
    public static final RequestContext PREFETCH_CONTEXT =
            new RequestContext(RequestContext.RequestLevel.FULL_FETCH, true);
    public static final RequestContext BITMAP_MEMORY_CACHE_CONTEXT =
            new RequestContext(RequestContext.RequestLevel.BITMAP_MEMORY_CACHE, false);

    private static volatile Orchestrator instance;

    /**
     * Shared by all requests; getAndIncrement hands out ids 0, 1, 2 and so on in call order, with
     * no two threads getting the same value.
     */
    private AtomicLong idGenerator = new AtomicLong();
    private final ExecutorService executorService;
    private final MonotonicClock clock;
    private final Lazy<FutureLockManager> futureLockManager;
    /**
     * A single listener wrapping all injected ProgressListeners; it is attached to every
     * unstreamed future.
     */
    private final Listener listener;
    private final Provider<Boolean> prioritizationEnabled;
    private final Lazy<ProducerSequenceBuilder> producerSequenceBuilder;
    private final StreamedRequestListener streamedRequestListener;
    private final Provider<Boolean> dialtoneEnabled;

    private static Orchestrator createInstance(InjectorLike i) {
        return new Orchestrator(
                RealtimeSinceBootClockMethodAutoProvider.getInstance(i),
                FutureLockManager.getLazy(i),
                STATICDI_MULTIBIND_PROVIDER$ProgressListener.getSet(i),
                Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider.getProvider(i),
                ProducerSequenceBuilder.getLazy(i),
                STATICDI_MULTIBIND_PROVIDER$StreamedRequestListener.getSet(i),
                Boolean_IsDialtoneEnabledMethodAutoProvider.getProvider(i));
    }

    /**
     * Uses the same lazy singleton pattern as the operations: a null injector only reads an
     * existing instance, which the provider class below relies on to check before building.
     */
    public static Orchestrator getInstance(@Nullable InjectorLike i) {
        if (instance == null) {
            synchronized(Orchestrator.class) {
                if (instance == null && i != null) {
                    // Builds the singleton inside the singleton scope and restores the scope state afterwards.
                    ScopeSet scopeSet = ScopeSet.getInstance();
                    byte stashedState = scopeSet.enterDefaultScope();
                    try {
                        InjectorThreadStack ss = i.getInstance(SingletonScope.class).enterScope();
                        try {
                            instance = createInstance(i.getApplicationInjector());
                        } finally {
                            SingletonScope.exitScope(ss);
                        }
                    } finally {
                        scopeSet.exitScope(stashedState);
                    }
                }
            }
        }

        return instance;
    }

    @Inject
    public Orchestrator(
            MonotonicClock clock,
            Lazy<FutureLockManager> futureLockManager,
            Set<ProgressListener> listeners,
            @IsImagePipelinePrioritizationEnabled Provider<Boolean> prioritizationEnabled,
            Lazy<ProducerSequenceBuilder> producerSequenceBuilder,
            Set<StreamedRequestListener> streamedRequestListeners,
            @IsDialtoneEnabled Provider<Boolean> dialtoneEnabled) {

        // The injected constructor always supplies a direct executor service, which runs submitted
        // tasks on the thread that submits them rather than on a pool.
        this(
                MoreExecutors.newDirectExecutorService(),
                clock,
                futureLockManager,
                listeners,
                prioritizationEnabled,
                producerSequenceBuilder,
                streamedRequestListeners,
                dialtoneEnabled);
    }

    public static Lazy<Orchestrator> getLazy(InjectorLike i) {
        return new Provider_Orchestrator__com_facebook_imagepipeline_orchestrator_Orchestrator__INJECTED_BY_TemplateInjector(i);
    }

    @VisibleForTesting
    private Orchestrator(
            ExecutorService executorService,
            MonotonicClock clock,
            Lazy<FutureLockManager> futureLockManager,
            Set<ProgressListener> listeners,
            Provider<Boolean> prioritizationEnabled,
            Lazy<ProducerSequenceBuilder> producerSequenceBuilder,
            Set<StreamedRequestListener> streamedRequestListeners,
            Provider<Boolean> dialtoneEnabled) {

        this.executorService = executorService;
        this.clock = clock;
        this.futureLockManager = futureLockManager;
        // Both listener sets are wrapped once here, and those single objects are what each request
        // receives.
        this.listener = new ForwardingListener(ProgressListenerToListenerAdapter.create(listeners));
        this.prioritizationEnabled = prioritizationEnabled;
        this.producerSequenceBuilder = producerSequenceBuilder;
        this.streamedRequestListener = new ForwardingStreamedRequestListener(streamedRequestListeners);
        this.dialtoneEnabled = dialtoneEnabled;
    }

    private String nextRequestId() {
        return String.valueOf(this.idGenerator.getAndIncrement());
    }

    /**
     * The returned provider does no work until get is called, and each get starts a fresh fetch
     * with its own request id rather than reusing an earlier DataSource.
     */
    public final Provider<DataSource<CloseableReference<CloseableImage>>> getDataSourceProvider(
            final Request request,
            final RequestContext context,
            final CallerContext callerContext) {

        return new Provider<DataSource<CloseableReference<CloseableImage>>>() {
            private DataSource<CloseableReference<CloseableImage>> createDataSource() {
                return fetchDataSource(request, context, callerContext);
            }

            @Override
            public String toString() {
                return MoreObjects.toStringHelper(this)
                        .add("uri", request.getUri())
                        .toString();
            }

            @Override
            public final DataSource<CloseableReference<CloseableImage>> get() {
                return createDataSource();
            }
        };
    }

    public final DataSource<CloseableReference<CloseableImage>> fetchDataSource(
            Request request,
            RequestContext context,
            CallerContext callerContext) {

        // StreamedRequest is checked first; everything else goes to fetchUnstreamed, which throws
        // UnsupportedOperationException unless the request is an UnstreamedRequest.
        return request instanceof StreamedRequest
                ? streamedDataSource(producerSequenceBuilder.get().getFetchSequence((StreamedRequest) request, context), (StreamedRequest) request, context, callerContext)
                : fetchUnstreamed(request, context, callerContext);
    }

    public final DataSource<Void> prefetchDataSource(
            Request request,
            RequestContext context,
            CallerContext callerContext) {

        // Dialtone is read on each call, so a change affects the next prefetch; the cancelled
        // future means no producer or request is started.
        if (dialtoneEnabled.get()) {
            return FutureToDataSourceAdapter.create(Futures.immediateCancelledFuture());
        } else {
            return request instanceof StreamedRequest
                    ? streamedPrefetchDataSource(producerSequenceBuilder.get().getPrefetchSequence((StreamedRequest) request, context), (StreamedRequest) request, context, callerContext)
                    : fetchUnstreamed(request, context, callerContext);
        }
    }

    public final DataSource<Void> encodedPrefetchDataSource(
            Request request,
            RequestContext context,
            CallerContext callerContext) {

        if (dialtoneEnabled.get()) {
            return FutureToDataSourceAdapter.create(Futures.immediateCancelledFuture());
        } else {
            // Same shape as prefetchDataSource but builds the encoded prefetch sequence;
            // unstreamed requests take the identical fetchUnstreamed path.
            return request instanceof StreamedRequest
                    ? streamedPrefetchDataSource(producerSequenceBuilder.get().getEncodedPrefetchSequence((StreamedRequest) request, context), (StreamedRequest) request, context, callerContext)
                    : fetchUnstreamed(request, context, callerContext);
        }
    }

    private DataSource fetchUnstreamed(Request request, RequestContext context, CallerContext callerContext) {
        DataSource dataSource;
        // Dialtone is checked again here for fetchDataSource, which does not check it, but only
        // when the context is a prefetch; a full fetch with dialtone enabled still runs.
        if (context.isPrefetch() && dialtoneEnabled.get()) {
            dataSource = FutureToDataSourceAdapter.create(Futures.immediateCancelledFuture());
        } else {
            Priority priority = this.getPriority(context);
            if (!(request instanceof UnstreamedRequest)) {
                throw new UnsupportedOperationException();
            }

            dataSource = CloseableFutureToDataSourceAdapter.create(
                            this.submitUnstreamedRequest((UnstreamedRequest) request, context, priority, callerContext));
        }

        return dataSource;
    }

    @VisibleForTesting
    private ListenableFuture submitUnstreamedRequest(
            final UnstreamedRequest request,
            RequestContext context,
            Priority priority,
            CallerContext callerContext) {

        Preconditions.checkNotNull(request);
        // Each future gets a new id, the executor, the clock and the lock manager;
        // futureLockManager.get() is called on every submission.
        final UnstreamedRequestFuture future = new UnstreamedRequestFuture(
                    this.nextRequestId(), request, context, priority, callerContext, this.executorService, this.clock, futureLockManager.get());

        // The listener is set before start, so it is already attached when the future begins its
        // work.
        future.setListener(this.listener);
        future.start();

        return future;
    }

    @VisibleForTesting
    private Priority getPriority(RequestContext context) {
        Priority priority;

        // With prioritization off, every request is MEDIUM. With it on, PREFETCH_CONTEXT gives
        // LOW, DEFAULT_CONTEXT and BITMAP_MEMORY_CACHE_CONTEXT give HIGH, and any other context
        // object gives MEDIUM.
        if (!prioritizationEnabled.get()) {
            priority = Priority.MEDIUM;
        } else if (context == BITMAP_MEMORY_CACHE_CONTEXT) {
            priority = Priority.HIGH;
        } else if (context == DEFAULT_CONTEXT) {
            priority = Priority.HIGH;
        } else if (context == PREFETCH_CONTEXT) {
            priority = Priority.LOW;
        } else {
            priority = Priority.MEDIUM;
        }

        return priority;
    }

    private <T> DataSource<CloseableReference<T>> streamedDataSource(
            Producer<CloseableReference<T>> producer,
            StreamedRequest request,
            RequestContext context,
            CallerContext callerContext) {

        // The boolean arguments differ from those in streamedPrefetchDataSource: here the first is
        // false, and the second is true when the request is local-only or its source type counts
        // as local.
        SettableProducerContext producerContext = new SettableProducerContext(
                request,
                nextRequestId(),
                streamedRequestListener,
                false,
                request.isLocalOnly() || ImageRequestBuilder$SourceType.isLocal(request.getSourceType()),
                getPriority(context));

        // Uses the closeable adapter because the result is a CloseableReference; the prefetch path
        // below uses the plain ProducerToDataSourceAdapter because its result is Void.
        return CloseableProducerToDataSourceAdapter.create(producer, producerContext, streamedRequestListener, callerContext, context);
    }

    private DataSource<Void> streamedPrefetchDataSource(
            Producer<Void> producer,
            StreamedRequest request,
            RequestContext context,
            CallerContext callerContext) {

        // Prefetch contexts pass the opposite flags from full fetches: true, then false regardless
        // of the request's locality.
        SettableProducerContext producerContext = new SettableProducerContext(
                request,
                nextRequestId(),
                streamedRequestListener,
                true,
                false,
                getPriority(context));

        return ProducerToDataSourceAdapter.create(producer, producerContext, streamedRequestListener, callerContext, context);
    }
}
