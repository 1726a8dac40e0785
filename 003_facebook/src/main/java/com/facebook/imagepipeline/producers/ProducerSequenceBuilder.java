/*
 * One injector singleton owns a fetch thread pool and two memory caches, which every producer it
 * builds shares: encoded bytes up to 8 MiB, keyed by URI, and up to 32 decoded image references.
 * Fetch producers give each caller a reference of its own and keep another copy in the cache, so
 * callers must close what they get; the prefetch producers close theirs at once. The static read,
 * toBuffer and runOperations also serve unstreamed requests.
 */
package com.facebook.imagepipeline.producers;

import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferOutputStream;
import com.facebook.imagepipeline.operations.DecodeOperation;
import com.facebook.imagepipeline.operations.DecodeOperation$Payload;
import com.facebook.imagepipeline.operations.Operation;
import com.facebook.imagepipeline.operations.WaitIfScrollingOperation;
import com.facebook.imagepipeline.operations.WebpTranscodeOperation;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.request.Request;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.collect.ImmutableList;
import com.google.common.io.ByteStreams;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Builds the producers of streamed requests. A fetch looks in the memory cache of decoded images,
 * then in that of encoded bytes, then reads the URI on a fetch thread; the bytes then wait if a
 * list is scrolling (network images only), are transcoded if need be, and are decoded.
 */
public class ProducerSequenceBuilder {
  private static final Class<?> TAG = ProducerSequenceBuilder.class;
  /**
   * An unbounded cached pool of daemon threads named image-fetch-N, which don't keep the process
   * alive; the pool reclaims idle threads.
   */
  private final ListeningExecutorService fetchExecutor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool(
      new ThreadFactoryBuilder().setNameFormat("image-fetch-%d").setDaemon(true).build()));
  /**
   * Entries are weighed by byte length, so the cap is 8 << 20 = 8,388,608 bytes in all; for
   * example, two 5 MB images can't both stay cached.
   */
  private final Cache<Uri, byte[]> encodedCache = CacheBuilder.newBuilder()
      .maximumWeight(8 << 20).<Uri, byte[]>weigher((uri, bytes) -> bytes.length).build();
  /**
   * The removal listener closes the cache's own reference on eviction, replacement or
   * invalidation, so a cached image stays open only while it is in the cache.
   */
  private final Cache<Uri, CloseableReference<CloseableImage>> imageCache = CacheBuilder.newBuilder()
      .maximumSize(32).<Uri, CloseableReference<CloseableImage>>removalListener(removal -> removal.getValue().close()).build();
  private final ImmutableList<Operation> localOperations;
  private final ImmutableList<Operation> networkOperations;

  private ProducerSequenceBuilder(InjectorLike injector) {
    // Local images are transcoded and then decoded; network images first wait for scrolling to
    // stop and then go through the same two steps.
    localOperations = ImmutableList.of(WebpTranscodeOperation.getInstance(injector), DecodeOperation.getInstance(injector));
    networkOperations = ImmutableList.<Operation>builder()
        .add(WaitIfScrollingOperation.getInstance(injector)).addAll(localOperations).build();
  }

  public static Lazy<ProducerSequenceBuilder> getLazy(InjectorLike injector) {
    // The singleton is made on the Lazy's first get(), not when getLazy is called.
    return () -> injector.getFbInjector().getSingleton(ProducerSequenceBuilder.class, () -> new ProducerSequenceBuilder(injector));
  }

  /** The decoded image; null when the context looks in the memory cache only and it isn't there. */
  @SuppressWarnings("unchecked")
  public Producer<CloseableReference<CloseableImage>> getFetchSequence(StreamedRequest request, RequestContext context) {
    return producerContext -> {
      Uri uri = request.getUri();
      BLog.debug(TAG, "Request " + producerContext.getId() + " for " + uri);
      // copyOrNull gives the caller a reference of its own, so closing it leaves the cache's copy
      // open; an entry that was closed on eviction reads as a miss.
      CloseableReference<CloseableImage> cached = copyOrNull(imageCache.getIfPresent(uri));
      // A hit returns at once, and a miss under BITMAP_MEMORY_CACHE returns null without fetching.
      if (cached != null || context.getRequestLevel() == RequestContext.RequestLevel.BITMAP_MEMORY_CACHE) {
        return Futures.immediateFuture(cached);
      }
      // Each run gets a fresh payload, so sampleSize is 1 and scans aren't checked; isLocal
      // decides whether the scroll wait runs.
      ListenableFuture<Object> decoded = runOperations(fetchEncoded(producerContext),
          producerContext.isLocal() ? localOperations : networkOperations, new DecodeOperation$Payload(), producerContext.getPriority());
      return Futures.transform(decoded, image -> {
        CloseableReference<CloseableImage> reference = (CloseableReference<CloseableImage>) image;
        // The cache stores a copy and the caller gets the original; if two fetches of one URI
        // finish, the second put replaces the first copy and closes it.
        imageCache.put(uri, reference.copy());
        return reference;
      }, MoreExecutors.directExecutor());
    };
  }

  /** Fetches and decodes the image into the memory cache. */
  public Producer<Void> getPrefetchSequence(StreamedRequest request, RequestContext context) {
    // The fetch sequence is built once, and each run leaves its image in the cache while closing
    // the caller's copy at once.
    Producer<CloseableReference<CloseableImage>> fetch = getFetchSequence(request, context);
    return producerContext -> Futures.transform(fetch.produceResults(producerContext), image -> {
      // Null comes from a BITMAP_MEMORY_CACHE miss.
      if (image != null) {
        image.close();
      }
      return null;
    }, MoreExecutors.directExecutor());
  }

  /** Fetches the image's bytes into the encoded memory cache. */
  public Producer<Void> getEncodedPrefetchSequence(StreamedRequest request, RequestContext context) {
    // The fetch puts the bytes into the encoded cache, and the buffer made for this caller is
    // closed unread.
    return producerContext -> Futures.transform(fetchEncoded(producerContext), bytes -> {
      bytes.close();
      return null;
    }, MoreExecutors.directExecutor());
  }

  /**
   * Each call returns a new buffer reference, which the receiver must close; the cache keeps only
   * the byte array.
   */
  private ListenableFuture<CloseableReference<PooledByteBuffer>> fetchEncoded(SettableProducerContext producerContext) {
    StreamedRequest request = producerContext.getRequest();
    byte[] cached = encodedCache.getIfPresent(request.getUri());
    // A local-only request never reads its URI: on an encoded-cache miss it fails with
    // FileNotFoundException, and every later operation fails with it.
    if (cached != null || request.isLocalOnly()) {
      return cached != null ? Futures.immediateFuture(toBuffer(cached))
          : Futures.immediateFailedFuture(new FileNotFoundException("Not in the memory caches: " + request.getUri()));
    }
    return fetchExecutor.submit(() -> {
      // The read blocks, so it runs on the fetch pool; an IOException fails the returned future
      // and nothing is cached.
      byte[] bytes = read(request);
      // The bytes are cached before they are wrapped, so a later decode failure still leaves them
      // for the next fetch of this URI.
      encodedCache.put(request.getUri(), bytes);
      return toBuffer(bytes);
    });
  }

  private static CloseableReference<CloseableImage> copyOrNull(CloseableReference<CloseableImage> reference) {
    try {
      // copy() throws IllegalStateException on a reference that is already closed, which happens
      // if the removal listener closed it between getIfPresent and copy; that case counts as a
      // miss.
      return reference != null ? reference.copy() : null;
    } catch (IllegalStateException evicted) {
      return null;
    }
  }

  /** Reads all the request's bytes; blocks. */
  public static byte[] read(Request request) throws IOException {
    // try-with-resources closes the stream even when reading throws.
    try (InputStream stream = request.openStream()) {
      // Reads to the end of the stream into one array, so the whole image is held in memory; an
      // empty stream gives an empty array.
      return ByteStreams.toByteArray(stream);
    }
  }

  public static CloseableReference<PooledByteBuffer> toBuffer(byte[] bytes) {
    PooledByteBufferOutputStream stream = new PooledByteBufferOutputStream(bytes.length);
    // The bytes are copied here and copied again by toByteBuffer, so the buffer doesn't share the
    // caller's array; a zero-length array gives a buffer of size 0.
    stream.write(bytes, 0, bytes.length);
    return CloseableReference.of(stream.toByteBuffer());
  }

  /**
   * Runs the operations in turn, each on the result of the one before; an operation whose result
   * is null (such as a wait) passes its input on, else the input reference is closed once used.
   */
  @SuppressWarnings("unchecked")
  public static ListenableFuture<Object> runOperations(ListenableFuture<?> input, List<Operation> operations, Object extra, Priority priority) {
    // With no operations, the input future is returned as it is.
    ListenableFuture<Object> result = (ListenableFuture<Object>) input;
    for (Operation operation : operations) {
      // Each step starts only when the previous value is ready, and a failure anywhere skips the
      // later steps and fails the result. The direct executor runs this glue on the completing
      // thread, while operations pick their own threads.
      result = Futures.transformAsync(result, value -> Futures.transform(operation.process(value, extra, priority), output -> {
        Object next = ((ResultWithExtra<?>) output).getResult();
        if (next == null) {
          // A null result passes the same reference on unclosed; for example, a wait step takes a
          // buffer in and hands that buffer to the next step.
          return value;
        }
        ((CloseableReference<?>) value).close();
        return next;
      }, MoreExecutors.directExecutor()), MoreExecutors.directExecutor());
    }
    return result;
  }
}
