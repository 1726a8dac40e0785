/*
 * Tests the image pipeline against images served by the api rule's server and files under
 * stubs/data/images. Orchestrator is tested for fetching and prefetching under several request
 * contexts, and DecodeOperation and ImageDecoder for decoding by format. WebpTranscodeOperation
 * and WaitIfScrollingOperation are tested for transforming or holding work, and
 * ProgressiveJpegParser, ImageUtils and ImageFormatChecker are called directly. setUp clears the
 * static singletons so every instance comes from this test's injector, and gatekeepers are set in
 * FbSharedPreferences before the calls that should see them.
 */
package com.facebook.imagepipeline;

import static com.facebook.imagepipeline.orchestrator.Orchestrator.*;
import static com.facebook.libraries.imageformat.ImageFormat.*;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.AbsListView;

import com.facebook.bitmaps.WebpTranscoder;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.QueueTimeTrackingCallableFactory;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.gk.GkPrefKeys;
import com.facebook.imagepipeline.concurrent.WaitIfScrollingManager;
import com.facebook.imagepipeline.decoder.*;
import com.facebook.imagepipeline.image.*;
import com.facebook.imagepipeline.memory.*;
import com.facebook.imagepipeline.module.ImageDecoderMethodAutoProvider;
import com.facebook.imagepipeline.operations.*;
import com.facebook.imagepipeline.orchestrator.*;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.imagepipeline.request.*;
import com.facebook.inject.FbInjector;
import com.facebook.libraries.imageformat.*;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.testing.StubServerRule;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class ImagePipelineTest {
  @Rule public StubServerRule api = new StubServerRule();
  /**
   * JUnit makes a new test instance for each test, so each test gets an injector built from its
   * own application.
   */
  private final FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
  private final CallerContext caller = new CallerContext(ImagePipelineTest.class, "test");
  private Orchestrator orchestrator;

  @Before
  public void setUp() {
    // Static singletons are rebuilt from each test's injector.
    for (Class<?> type : new Class<?>[] {Orchestrator.class, DecodeOperation.class, WebpTranscodeOperation.class, WaitIfScrollingOperation.class}) {
      // Each of these singletons keeps its instance in a static field named "instance"; clearing
      // it makes getInstance build a new one.
      ReflectionHelpers.setStaticField(type, "instance", null);
    }
    // The platform decoder keeps its singleton under a different field name.
    ReflectionHelpers.setStaticField(ArtPlatformImageDecoder.class, "_UL_INSTANCE", null);
    // Built only after the reset, so the orchestrator uses the new singletons.
    orchestrator = Orchestrator.getInstance(injector);
  }

  private void setGatekeeper(String name, boolean value) {
    // Gatekeepers are boolean preferences stored under the key getGatekeeperKey builds from the
    // name.
    FbSharedPreferences.getInstance(injector).edit().putBoolean(GkPrefKeys.getGatekeeperKey(name), value).commit();
  }

  private Uri url(String image) {
    return Uri.parse(api.server.imageUrl(image));
  }

  private static byte[] image(String name) throws Exception {
    return Files.readAllBytes(Paths.get("stubs/data/images", name));
  }

  private static CloseableReference<PooledByteBuffer> buffer(byte[] bytes) {
    // Wraps raw bytes in a pooled buffer reference, the input type the operations and decoders
    // take.
    return ProducerSequenceBuilder.toBuffer(bytes);
  }

  @SuppressWarnings("unchecked")
  private CloseableImage decode(byte[] bytes, DecodeOperation$Payload payload) throws Exception {
    // Runs DecodeOperation with high priority, blocks on its future, then unwraps the
    // ResultWithExtra and the reference to get the image. Neither reference is closed here.
    return ((CloseableReference<CloseableImage>) ((ResultWithExtra<?>) DecodeOperation.getInstance(injector).process(buffer(bytes), payload, Priority.HIGH).get()).getResult()).get();
  }

  @Test
  public void fetchesDecodedImagesEachUnderItsOwnId() throws Exception {
    // Each fetch waits at most 9 seconds, so a stalled pipeline fails the test instead of hanging
    // it.
    var image = orchestrator.fetchDataSource(new StreamedRequest(url("photo.png"), false), DEFAULT_CONTEXT, caller).get(9, SECONDS);
    assertEquals(64, ((CloseableStaticBitmap) image.get()).getUnderlyingBitmap().getWidth());
    // An UnstreamedRequest names the operation and payload to apply to the downloaded bytes; here
    // that is a decode.
    var unstreamed = new UnstreamedRequest(url("photo.jpg"), new DecodeOperation$Payload(), DecodeOperation.getInstance(injector));
    image = orchestrator.fetchDataSource(unstreamed, DEFAULT_CONTEXT, caller).get(9, SECONDS);
    assertEquals(24, ((CloseableStaticBitmap) image.get()).getUnderlyingBitmap().getWidth());
    // A Request subclass the orchestrator does not handle is refused at once with an exception,
    // not through a failed future.
    assertThrows(UnsupportedOperationException.class, () -> orchestrator.fetchDataSource(new Request(Uri.EMPTY) {}, DEFAULT_CONTEXT, caller));
    // Requests are logged as "Request N for ...", numbered from 0. The refused request logs
    // nothing, so only two lines appear.
    List<String> requests = ShadowLog.getLogs().stream().map(log -> log.msg).filter(msg -> msg.matches("Request \\d+ for .*")).toList();
    assertEquals(2, requests.size());
    assertTrue(requests.get(0).startsWith("Request 0 ") && requests.get(1).startsWith("Request 1 "));
  }

  @Test
  public void prefetchesIntoTheCachesUnlessDialtoneIsOn() throws Exception {
    orchestrator.prefetchDataSource(new StreamedRequest(url("photo.png"), false), PREFETCH_CONTEXT, caller).get(9, SECONDS);
    // After the prefetch, a lookup limited to the bitmap memory cache finds the image without
    // fetching again.
    assertNotNull(orchestrator.fetchDataSource(new StreamedRequest(url("photo.png"), false), BITMAP_MEMORY_CACHE_CONTEXT, caller).get());
    var cachedOnly = new StreamedRequest(url("icon.png"), true);
    // A request marked cached-only fails for an image no cache holds yet.
    assertThrows(ExecutionException.class, () -> orchestrator.fetchDataSource(cachedOnly, DEFAULT_CONTEXT, caller).get(9, SECONDS));
    orchestrator.encodedPrefetchDataSource(new StreamedRequest(url("icon.png"), false), PREFETCH_CONTEXT, caller).get(9, SECONDS);
    // Once the encoded prefetch has stored icon.png, the same cached-only request succeeds.
    assertNotNull(orchestrator.fetchDataSource(cachedOnly, DEFAULT_CONTEXT, caller).get(9, SECONDS));

    setGatekeeper("dialtone_enabled", true);
    var request = new StreamedRequest(url("profile.png"), false);
    // With dialtone on, both kinds of prefetch return futures that are already cancelled.
    assertTrue(orchestrator.prefetchDataSource(request, PREFETCH_CONTEXT, caller).isCancelled());
    assertTrue(orchestrator.encodedPrefetchDataSource(request, PREFETCH_CONTEXT, caller).isCancelled());
    // The skipped prefetch left nothing in the bitmap cache, so the lookup yields null.
    assertNull(orchestrator.fetchDataSource(request, BITMAP_MEMORY_CACHE_CONTEXT, caller).get());
  }

  @Test
  public void prioritizesByContextWhileTheFlagIsOn() throws Exception {
    List<Priority> seen = new ArrayList<>();
    // Records the priority each run is given and returns an empty result, so no real decoding
    // takes place.
    Operation record = (input, extra, priority) -> {
      seen.add(priority);
      return Futures.immediateFuture(ResultWithExtra.of(null));
    };
    // The final null is a marker: it turns the prioritization gatekeeper off, and the loop then
    // runs DEFAULT_CONTEXT in its place.
    RequestContext[] contexts = {DEFAULT_CONTEXT, BITMAP_MEMORY_CACHE_CONTEXT, PREFETCH_CONTEXT,
        new RequestContext(RequestContext.RequestLevel.FULL_FETCH, false), null};
    for (RequestContext context : contexts) {
      if (context == null) {
        setGatekeeper("image_pipeline_prioritization", false);
      }
      var request = new UnstreamedRequest(url("icon.png"), null, record);
      orchestrator.fetchDataSource(request, context != null ? context : DEFAULT_CONTEXT, caller).get(9, SECONDS);
    }
    // With the flag on, the default and bitmap cache contexts run at HIGH, prefetch at LOW and the
    // custom full-fetch context at MEDIUM; with the flag off, DEFAULT_CONTEXT drops to MEDIUM.
    assertEquals(List.of(Priority.HIGH, Priority.HIGH, Priority.LOW, Priority.MEDIUM, Priority.MEDIUM), seen);
  }

  @Test
  public void decodesByFormat() throws Exception {
    ImageDecoder decoder = ImageDecoderMethodAutoProvider.getInstance(injector);
    assertTrue(decoder.decode(buffer(image("icon.gif")), null, 0, 0, false, false, 0) instanceof CloseableGIFImage);
    assertTrue(decoder.decode(buffer(image("animated.webp")), null, 0, 0, false, false, 1) instanceof CloseableAnimatedBitmap);
    // Three zero bytes match no known format, and decode rejects them with
    // IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> decoder.decode(buffer(new byte[3]), null, 0, 0, false, false, 0));

    DecodeOperation$Payload incomplete = new DecodeOperation$Payload();
    // checkScans is set, and with it only the first 700 bytes of the JPEG still decode to a bitmap
    // 16 pixels high.
    incomplete.checkScans = true;
    assertEquals(16, ((CloseableStaticBitmap) decode(Arrays.copyOf(image("photo.jpg"), 700), incomplete)).getUnderlyingBitmap().getHeight());
    assertTrue(decode(image("still.webp"), incomplete) instanceof CloseableStaticBitmap);
    assertTrue(decode(image("animated.webp"), incomplete) instanceof CloseableAnimatedBitmap);
    setGatekeeper("new_webp_images", true);
    // With new_webp_images on, the same animated WebP decodes to CloseableWebPImage instead of
    // CloseableAnimatedBitmap.
    assertTrue(decode(image("animated.webp"), incomplete) instanceof CloseableWebPImage);
  }

  @Test
  public void transcodesOnlyWhereNeededAndWaitsWhileScrolling() throws Exception {
    WebpTranscodeOperation transcode = WebpTranscodeOperation.getInstance(injector);
    for (String name : new String[] {"photo.jpg", "still.webp"}) {
      var input = buffer(image(name));
      var output = transcode.process(input, null, Priority.HIGH).get().getResult();
      // For these formats the output is a new reference of the same size as the input.
      assertNotSame(input, output);
      assertEquals(input.get().size(), output.get().size());
    }
    var refused = assertThrows(ExecutionException.class, () -> transcode.process(buffer(new byte[3]), null, Priority.HIGH).get());
    // A format the transcoder cannot read fails the future, with IllegalArgumentException as its
    // cause.
    assertTrue(refused.getCause() instanceof IllegalArgumentException);
    // The transcoding runs later on its executor, after the caller has closed its input.
    ListeningExecutorService executor = ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider.getInstance(injector);
    CountDownLatch closed = new CountDownLatch(1);
    // This task is queued on the executor first and blocks until the latch opens; the transcode
    // task is queued behind it.
    executor.submit(() -> {
      closed.await();
      return null;
    });
    WebpTranscoder transcoder = new WebpTranscoder() {
      // Forcing needsTranscoding to true makes even the still WebP go through transcoding.
      @Override public boolean needsTranscoding(ImageFormat format) {
        return true;
      }
    };
    var webp = buffer(image("still.webp"));
    var transcoded = new WebpTranscodeOperation(NativePooledByteBufferFactory.getInstance(injector), () -> transcoder,
        executor, QueueTimeTrackingCallableFactory.getInstance(injector)).process(webp, null, Priority.HIGH);
    // The caller closes its reference before the latch opens, so the operation must keep its own
    // hold on the bytes.
    webp.close();
    closed.countDown();
    // The transcoded output is recognised as PNG from its first bytes.
    assertEquals(PNG, ImageFormatChecker.getImageFormat(transcoded.get().getResult().get().getStream()));

    WaitIfScrollingManager scrolling = WaitIfScrollingManager.getInstance(injector);
    scrolling.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
    // While a fling is in progress, low-priority work is held and its future is left pending.
    ListenableFuture<?> waiting = WaitIfScrollingOperation.getInstance(injector).process(null, null, Priority.LOW);
    assertFalse(waiting.isDone());
    scrolling.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    // Switching the scroll state back to idle completes the held future at once, without running
    // the looper.
    assertTrue(waiting.isDone());
  }

  @Test
  public void findsProgressiveScansAsBytesArriveAndCopiesBitmaps() throws Exception {
    byte[] jpeg = image("progressive.jpg");
    ProgressiveJpegParser parser = new ProgressiveJpegParser(new CommonByteArrayPool());
    // 250 bytes hold no complete scan, but the parser has found the start of scan data, so the
    // best offset stays 0.
    assertFalse(parser.parse(buffer(Arrays.copyOf(jpeg, 250))));
    assertTrue(parser.hasScanData());
    assertEquals(0, parser.getBestScanOffset());
    assertTrue(parser.parse(buffer(Arrays.copyOf(jpeg, 300))));
    // At 300 bytes the first scan is complete and ends at offset 273.
    assertEquals(273, parser.getBestScanOffset());
    assertEquals(1, parser.getLastScanIndex());
    assertTrue(parser.parse(buffer(jpeg)));
    // With the whole file, 10 scans are found, and the best offset lies two bytes before the end
    // of the file.
    assertEquals(jpeg.length - 2, parser.getBestScanOffset());
    assertEquals(10, parser.getLastScanIndex());
    ProgressiveJpegParser notJpeg = new ProgressiveJpegParser(new CommonByteArrayPool());
    // A PNG yields no scan at all.
    assertFalse(notJpeg.parse(buffer(image("photo.png"))) || notJpeg.hasScanData());

    Bitmap source = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
    source.eraseColor(Color.RED);
    var copy = ImageUtils.getInstance(injector).copyImage(CloseableReference.of(new CloseableStaticBitmap(source, Bitmap::recycle, 0, true, true)));
    Bitmap copied = ((CloseableStaticBitmap) copy.get()).getUnderlyingBitmap();
    // The copy is a new bitmap with the source's pixels; the bottom-right pixel at (2, 1) is still
    // red.
    assertTrue(copied != source && copied.getPixel(2, 1) == Color.RED);
    assertTrue(ImageUtils.isBitmapBacked(copy));
    CloseableReference<CloseableImage> gif = CloseableReference.of(new CloseableGIFImage(buffer(image("icon.gif"))));
    assertFalse(ImageUtils.isBitmapBacked(gif));
    // A GIF is not backed by a bitmap, and copyImage refuses it.
    assertThrows(UnsupportedOperationException.class, () -> ImageUtils.getInstance(injector).copyImage(gif));
  }

  @Test
  public void tellsFormatsFromTheirFirstBytes() {
    String webp = "RIFF\0\0\0\0WEBPVP8";
    // ISO-8859-1 maps each character to one byte, so these strings give the exact header bytes.
    // The VP8X cases differ only in their flags byte, and a header cut off after "X" is too short
    // to classify.
    String[] headers = {"\u00FF\u00D8\u00FF", "\u0089PNG\r\n\u001A\n", "GIF87a", webp + " \0\0\0\0", webp + "L\0\0\0\0", webp + "X\n\0\0\0\u0012",
        webp + "X\n\0\0\0\u0010", webp + "X\n\0\0\0\0", webp + "X", "RIFF\0\0\0\0WAVEfmt "};
    // Each format matches the header at the same index; the RIFF header with WAVE in place of WEBP
    // is UNKNOWN.
    ImageFormat[] formats = {JPEG, PNG, GIF, WEBP_SIMPLE, WEBP_LOSSLESS, WEBP_ANIMATED,
        WEBP_EXTENDED_WITH_ALPHA, WEBP_EXTENDED, UNKNOWN, UNKNOWN};
    for (int i = 0; i < headers.length; i++) {
      assertEquals(formats[i], ImageFormatChecker.getImageFormat(new ByteArrayInputStream(headers[i].getBytes(StandardCharsets.ISO_8859_1))));
    }
  }

  @Test
  public void viewShowsTheImageFetchedFromItsUri() throws Exception {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    SimpleDrawableHierarchyView view = new SimpleDrawableHierarchyView(activity);
    activity.setContentView(view);
    view.setImageURI(url("photo.jpg"), caller);
    // The main looper is idled every 20 ms, up to 500 times, which is about 10 seconds, until the
    // view has a drawable.
    for (int i = 0; i < 500 && view.getDrawable() == null; i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // photo.jpg decodes to a bitmap 24 pixels wide, the same width as in the Orchestrator fetch
    // test.
    assertEquals(24, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
  }
}
