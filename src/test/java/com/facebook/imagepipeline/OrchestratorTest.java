package com.facebook.imagepipeline;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.datasource.DataSource;
import com.facebook.dialtone.Boolean_IsDialtoneEnabledMethodAutoProvider;
import com.facebook.gk.GkPrefKeys;
import com.facebook.imagepipeline.decoder.ArtPlatformImageDecoder;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.operations.DecodeOperation;
import com.facebook.imagepipeline.operations.DecodeOperation$Payload;
import com.facebook.imagepipeline.operations.Operation;
import com.facebook.imagepipeline.operations.WaitIfScrollingOperation;
import com.facebook.imagepipeline.operations.WebpTranscodeOperation;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.request.Request;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.facebook.imagepipeline.request.UnstreamedRequest;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.testing.StubServerRule;
import com.facebook.ui.images.abtest.module.Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider;
import com.google.common.util.concurrent.Futures;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class OrchestratorTest {
  @Rule public StubServerRule api = new StubServerRule();
  private final FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());
  private final CallerContext caller = new CallerContext(OrchestratorTest.class, "test");
  private Orchestrator orchestrator;

  /** The pipeline's singletons are static; each test builds them anew from its own injector. */
  public static void resetSingletons() {
    for (Class<?> type : new Class<?>[] {Orchestrator.class, DecodeOperation.class, WebpTranscodeOperation.class, WaitIfScrollingOperation.class}) {
      ReflectionHelpers.setStaticField(type, "instance", null);
    }
    ReflectionHelpers.setStaticField(ArtPlatformImageDecoder.class, "_UL_INSTANCE", null);
  }

  @Before
  public void setUp() {
    resetSingletons();
    orchestrator = Orchestrator.getInstance(injector);
  }

  private void setGatekeeper(String name, boolean value) {
    FbSharedPreferences.getInstance(injector).edit().putBoolean(GkPrefKeys.getGatekeeperKey(name), value).commit();
  }

  private StreamedRequest streamed(String image, boolean localOnly) {
    return new StreamedRequest(Uri.parse(api.server.imageUrl(image)), localOnly);
  }

  @Test
  public void fetchesDecodedImagesEachUnderItsOwnId() throws Exception {
    CloseableReference<CloseableImage> image = orchestrator.fetchDataSource(streamed("photo.png", false), Orchestrator.DEFAULT_CONTEXT, caller).get(10, SECONDS);
    assertTrue(image.get() instanceof CloseableStaticBitmap);
    UnstreamedRequest unstreamed = new UnstreamedRequest(Uri.parse(api.server.imageUrl("photo.jpg")), new DecodeOperation$Payload(), DecodeOperation.getInstance(injector));
    image = orchestrator.fetchDataSource(unstreamed, Orchestrator.DEFAULT_CONTEXT, caller).get(10, SECONDS);
    assertEquals(24, ((CloseableStaticBitmap) image.get()).d().getWidth());
    assertThrows(UnsupportedOperationException.class, () -> orchestrator.fetchDataSource(new Request(Uri.EMPTY) {}, Orchestrator.DEFAULT_CONTEXT, caller));
    List<String> requests = ShadowLog.getLogs().stream().map(log -> log.msg).filter(msg -> msg.matches("Request \\d+ for .*")).collect(Collectors.toList());
    assertEquals(2, requests.size());
    assertTrue(requests.get(0).startsWith("Request 0 for ") && requests.get(1).startsWith("Request 1 for "));
  }

  @Test
  public void prefetchesIntoTheCachesUnlessDialtoneIsOn() throws Exception {
    orchestrator.prefetchDataSource(streamed("photo.png", false), Orchestrator.PREFETCH_CONTEXT, caller).get(10, SECONDS);
    assertTrue(orchestrator.fetchDataSource(streamed("photo.png", false), Orchestrator.BITMAP_MEMORY_CACHE_CONTEXT, caller).get() != null);
    DataSource<CloseableReference<CloseableImage>> uncached = orchestrator.fetchDataSource(streamed("icon.png", true), Orchestrator.DEFAULT_CONTEXT, caller);
    assertThrows(Exception.class, () -> uncached.get(10, SECONDS));
    orchestrator.encodedPrefetchDataSource(streamed("icon.png", false), Orchestrator.PREFETCH_CONTEXT, caller).get(10, SECONDS);
    assertTrue(orchestrator.fetchDataSource(streamed("icon.png", true), Orchestrator.DEFAULT_CONTEXT, caller).get(10, SECONDS) != null);

    setGatekeeper(Boolean_IsDialtoneEnabledMethodAutoProvider.GATEKEEPER, true);
    assertTrue(orchestrator.prefetchDataSource(streamed("profile.png", false), Orchestrator.PREFETCH_CONTEXT, caller).isCancelled());
    assertTrue(orchestrator.encodedPrefetchDataSource(streamed("profile.png", false), Orchestrator.PREFETCH_CONTEXT, caller).isCancelled());
    assertNull(orchestrator.fetchDataSource(streamed("profile.png", false), Orchestrator.BITMAP_MEMORY_CACHE_CONTEXT, caller).get());
  }

  @Test
  public void prioritizesByContextWhileTheFlagIsOn() throws Exception {
    List<Priority> seen = new ArrayList<>();
    Operation record = (input, extra, priority) -> {
      seen.add(priority);
      return Futures.immediateFuture(ResultWithExtra.of(null));
    };
    RequestContext[] contexts = {Orchestrator.DEFAULT_CONTEXT, Orchestrator.BITMAP_MEMORY_CACHE_CONTEXT, Orchestrator.PREFETCH_CONTEXT,
        new RequestContext(RequestContext.RequestLevel.FULL_FETCH, false)};
    for (RequestContext context : contexts) {
      orchestrator.fetchDataSource(new UnstreamedRequest(Uri.parse(api.server.imageUrl("icon.png")), null, record), context, caller).get(10, SECONDS);
    }
    setGatekeeper(Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider.GATEKEEPER, false);
    orchestrator.fetchDataSource(new UnstreamedRequest(Uri.parse(api.server.imageUrl("icon.png")), null, record), Orchestrator.DEFAULT_CONTEXT, caller).get(10, SECONDS);
    assertEquals(List.of(Priority.HIGH, Priority.HIGH, Priority.LOW, Priority.MEDIUM, Priority.MEDIUM), seen);
  }
}
