package com.facebook.imagepipeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.AbsListView;

import com.facebook.common.references.CloseableReference;
import com.facebook.common.util.ResultWithExtra;
import com.facebook.gk.GkPrefKeys;
import com.facebook.imagepipeline.concurrent.WaitIfScrollingManager;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.ImageUtils;
import com.facebook.imagepipeline.decoder.ProgressiveJpegParser;
import com.facebook.imagepipeline.image.CloseableAnimatedBitmap;
import com.facebook.imagepipeline.image.CloseableGIFImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.CloseableWebPImage;
import com.facebook.imagepipeline.memory.CommonByteArrayPool;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.module.ImageDecoderMethodAutoProvider;
import com.facebook.imagepipeline.operations.DecodeOperation;
import com.facebook.imagepipeline.operations.DecodeOperation$Payload;
import com.facebook.imagepipeline.operations.WaitIfScrollingOperation;
import com.facebook.imagepipeline.operations.WebpTranscodeOperation;
import com.facebook.imagepipeline.prioritization.Priority;
import com.facebook.imagepipeline.producers.ProducerSequenceBuilder;
import com.facebook.inject.FbInjector;
import com.facebook.libraries.imageformat.ImageFormat;
import com.facebook.libraries.imageformat.ImageFormatChecker;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.images.abtest.module.Boolean_IsNewWepImagesEnabledGatekeeperAutoProvider;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

@RunWith(RobolectricTestRunner.class)
public class DecodeTest {
  private final FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

  @Before
  public void setUp() {
    OrchestratorTest.resetSingletons();
  }

  private static byte[] image(String name) throws Exception {
    return Files.readAllBytes(Paths.get("stubs/data/images", name));
  }

  private static CloseableReference<PooledByteBuffer> buffer(byte[] bytes) {
    return ProducerSequenceBuilder.toBuffer(bytes);
  }

  private CloseableImage decode(byte[] bytes, boolean checkScans) throws Exception {
    DecodeOperation$Payload payload = new DecodeOperation$Payload();
    payload.checkScans = checkScans;
    ListenableFuture<?> decoded = DecodeOperation.getInstance(injector).process(buffer(bytes), payload, Priority.HIGH);
    return ((CloseableReference<CloseableImage>) ((ResultWithExtra<?>) decoded.get()).getResult()).get();
  }

  @Test
  public void decodesByFormat() throws Exception {
    ImageDecoder decoder = ImageDecoderMethodAutoProvider.a(injector);
    assertTrue(decoder.decode(buffer(image("icon.gif")), null, 0, 0, false, false, 0) instanceof CloseableGIFImage);
    assertTrue(decoder.decode(buffer(image("animated.webp")), null, 0, 0, false, false, 1) instanceof CloseableAnimatedBitmap);
    assertThrows(IllegalArgumentException.class, () -> decoder.decode(buffer(new byte[] {1, 2, 3}), null, 0, 0, false, false, 0));

    byte[] incomplete = Arrays.copyOf(image("photo.jpg"), 700);
    assertEquals(16, ((CloseableStaticBitmap) decode(incomplete, true)).d().getHeight());
    assertTrue(decode(image("still.webp"), false) instanceof CloseableStaticBitmap);
    assertTrue(decode(image("icon.gif"), false) instanceof CloseableGIFImage);
    assertTrue(decode(image("animated.webp"), false) instanceof CloseableAnimatedBitmap);
    FbSharedPreferences.getInstance(injector).edit()
        .putBoolean(GkPrefKeys.getGatekeeperKey(Boolean_IsNewWepImagesEnabledGatekeeperAutoProvider.GATEKEEPER), true).commit();
    assertTrue(decode(image("animated.webp"), false) instanceof CloseableWebPImage);
  }

  @Test
  public void transcodesOnlyWhereNeededAndWaitsWhileScrolling() throws Exception {
    WebpTranscodeOperation transcode = WebpTranscodeOperation.getInstance(injector);
    for (String name : new String[] {"photo.jpg", "still.webp", "animated.webp"}) {
      CloseableReference<PooledByteBuffer> input = buffer(image(name));
      CloseableReference<PooledByteBuffer> output = transcode.process(input, null, Priority.HIGH).get().getResult();
      assertNotSame(input, output);
      assertEquals(input.get().size(), output.get().size());
    }
    ExecutionException refused = assertThrows(ExecutionException.class, () -> transcode.process(buffer(new byte[] {1, 2, 3}), null, Priority.HIGH).get());
    assertTrue(refused.getCause() instanceof IllegalArgumentException);

    WaitIfScrollingManager scrolling = WaitIfScrollingManager.getInstance(injector);
    scrolling.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
    ListenableFuture<?> waiting = WaitIfScrollingOperation.getInstance(injector).process(null, null, Priority.LOW);
    assertFalse(waiting.isDone());
    scrolling.onScrollStateChanged(null, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    assertTrue(waiting.isDone());
  }

  @Test
  public void findsProgressiveScansAsBytesArriveAndCopiesBitmaps() throws Exception {
    byte[] jpeg = image("progressive.jpg");
    ProgressiveJpegParser parser = new ProgressiveJpegParser(new CommonByteArrayPool());
    assertFalse(parser.parse(buffer(Arrays.copyOf(jpeg, 250))));
    assertTrue(parser.hasScanData());
    assertEquals(0, parser.getBestScanOffset());
    assertTrue(parser.parse(buffer(Arrays.copyOf(jpeg, 300))));
    assertEquals(273, parser.getBestScanOffset());
    assertEquals(1, parser.getLastScanIndex());
    assertFalse(parser.parse(buffer(Arrays.copyOf(jpeg, 300))));
    assertTrue(parser.parse(buffer(jpeg)));
    assertEquals(jpeg.length - 2, parser.getBestScanOffset());
    assertEquals(10, parser.getLastScanIndex());
    ProgressiveJpegParser notJpeg = new ProgressiveJpegParser(new CommonByteArrayPool());
    assertFalse(notJpeg.parse(buffer(image("photo.png"))));
    assertFalse(notJpeg.hasScanData());

    Bitmap source = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
    source.eraseColor(Color.RED);
    CloseableReference<CloseableImage> copy = ImageUtils.getInstance(injector)
        .copyImage(CloseableReference.of(new CloseableStaticBitmap(source, Bitmap::recycle, 0, true, true)));
    Bitmap copied = ((CloseableStaticBitmap) copy.get()).d();
    assertNotSame(source, copied);
    assertEquals(Color.RED, copied.getPixel(2, 1));
    assertTrue(ImageUtils.isBitmapBacked(copy));
    CloseableReference<CloseableImage> gif = CloseableReference.of(new CloseableGIFImage(buffer(image("icon.gif"))));
    assertFalse(ImageUtils.isBitmapBacked(gif));
    assertThrows(UnsupportedOperationException.class, () -> ImageUtils.getInstance(injector).copyImage(gif));
  }

  private static ImageFormat format(String header) {
    return ImageFormatChecker.getImageFormat(new ByteArrayInputStream(header.getBytes(StandardCharsets.ISO_8859_1)));
  }

  @Test
  public void tellsFormatsFromTheirFirstBytes() throws Exception {
    String[] files = {"photo.jpg", "photo.png", "icon.gif", "still.webp", "animated.webp"};
    ImageFormat[] formats = {ImageFormat.JPEG, ImageFormat.PNG, ImageFormat.GIF, ImageFormat.WEBP_SIMPLE, ImageFormat.WEBP_ANIMATED};
    for (int i = 0; i < files.length; i++) {
      assertEquals(formats[i], ImageFormatChecker.getImageFormat(new ByteArrayInputStream(image(files[i]))));
    }
    assertEquals(ImageFormat.WEBP_LOSSLESS, format("RIFF\0\0\0\0WEBPVP8L\0\0\0\0"));
    assertEquals(ImageFormat.WEBP_EXTENDED_WITH_ALPHA, format("RIFF\0\0\0\0WEBPVP8X\n\0\0\0\u0010"));
    assertEquals(ImageFormat.WEBP_EXTENDED, format("RIFF\0\0\0\0WEBPVP8X\n\0\0\0\0"));
    assertEquals(ImageFormat.UNKNOWN, format("RIFF\0\0\0\0WEBPVP8X"));
    assertEquals(ImageFormat.UNKNOWN, format("RIFF\0\0\0\0WAVEfmt "));
    assertEquals(ImageFormat.UNKNOWN, format("\u00FF\u00D8"));
  }
}
