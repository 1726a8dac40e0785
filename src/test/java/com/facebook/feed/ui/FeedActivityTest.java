/*
 * Robolectric tests for the feed's video rows built from transcoded animated image shares. Stories
 * come from the stub API server and playback is simulated by ShadowMediaPlayer. open installs the
 * media info provider, turns the default-autoplay-off gatekeeper off, launches FeedActivity and
 * waits for loading to end; row, find and logged then inspect the list, its views and the log.
 * Tests cover row titles and colours, the experiment switch, autoplay and pausing on scroll and
 * tap, an IO error stopping autoplay, unbinding a recycled row, and link taps.
 */
package com.facebook.feed.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.AppShell;
import com.facebook.R;
import com.facebook.feed.feature.AnimatedGifShareExperiment;
import com.facebook.feed.rows.core.ViewBindingsMap;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.events.ScrollStoppedEvent;
import com.facebook.feed.rows.sections.attachments.ui.TranscodedAnimatedImageShareAttachmentView;
import com.facebook.feed.rows.sections.attachments.videos.events.VideoStreamCompleteInFeedEvent;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.ContextScope;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.testing.StubServerRule;
import com.facebook.video.player.InlineVideoPlayer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedActivityTest {
  @Rule public StubServerRule api = new StubServerRule();
  private FeedActivity activity;
  private ListView list;

  /** Opens the feed; the device's player fails with an IO error half a second into the failing video. */
  private void open(String failingVideo) throws InterruptedException {
    // Every video reports a 3000 ms duration and no preparation delay, and only the URL matching
    // failingVideo gets an error at 500 ms. With null, the compared URL ends in the text null, so
    // a video would need that exact name to fail.
    ShadowMediaPlayer.setMediaInfoProvider(source -> {
      ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 0);
      if (source.equals(DataSource.toDataSource(api.server.url() + "/videos/" + failingVideo))) {
        info.scheduleErrorAtOffset(500, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
      }
      return info;
    });
    // Set before launch; the settings test shows that this key set to false makes the default ON,
    // so rows autoplay.
    preferences().edit().putBoolean(GkPrefKeys.getGatekeeperKey("video_default_autoplay_setting_off"), false).commit();
    activity = Robolectric.buildActivity(FeedActivity.class).setup().get();
    list = activity.findViewById(R.id.feed_list);
    // Polls up to 300 times at 10 ms intervals, about three seconds, while the loading indicator
    // is visible. It does not fail if loading never ends.
    for (int i = 0; i < 300 && activity.findViewById(R.id.feed_loading_indicator).getVisibility() == View.VISIBLE; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static FbSharedPreferences preferences() {
    return FbSharedPreferences.getInstance(FbInjector.get(RuntimeEnvironment.getApplication()));
  }

  private TranscodedAnimatedImageShareAttachmentView row(int index) {
    return (TranscodedAnimatedImageShareAttachmentView) list.getChildAt(index);
  }

  private static TextView find(View view, int id) {
    return view.findViewById(id);
  }

  private static boolean logged(String text) {
    return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
  }

  @Test
  public void transcodedGifStoriesShowAsVideoRowsTitledInTheImagesVibrantColour() throws Exception {
    open(null);
    assertEquals(3, list.getCount());
    assertEquals("Cat plays the piano", find(row(0), R.id.attachment_title).getText().toString());
    // Row 0's title takes a colour drawn from its image, while row 1 keeps the default colour.
    assertEquals(0xFFC0561A, find(row(0), R.id.attachment_title).getCurrentTextColor());
    assertEquals(TranscodedAnimatedImageShareAttachmentView.DEFAULT_TITLE_COLOR, find(row(1), R.id.attachment_title).getCurrentTextColor());
  }

  @Test
  public void withTheExperimentOffNoStoryShowsAsAVideoRow() throws Exception {
    preferences().edit().putBoolean(AnimatedGifShareExperiment.ENABLED, false).commit();
    open(null);
    assertEquals(0, list.getCount());
  }

  @Test
  public void rowAutoplaysOnScreenPausesOffItResumesWhereItStoppedAndTogglesOnTap() throws Exception {
    open(null);
    FbInjector injector = FbInjector.get(activity);
    // EventsStream is fetched inside the activity's context scope so the subscription is on the
    // activity-scoped instance. The scope is exited right after.
    injector.getInstance(ContextScope.class).enterContext(activity, injector.getInjectorThreadStack());
    List<Object> events = new ArrayList<>();
    EventsStream.getInstance(injector).subscribe(events::add);
    ContextScope.exitContext(injector.getInjectorThreadStack());
    InlineVideoPlayer player = row(0).getInlineVideoPlayer();
    TextView playButton = find(row(0), R.id.animated_image_play_button);
    assertTrue(player.isPlaying());
    assertEquals(View.GONE, playButton.getVisibility());
    assertTrue(logged("video_displayed id=v1 playable=true autoplay=true"));

    // Advancing the clock by one second plays the video to about 1000 ms before scrolling.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    int twoThirds = row(0).getHeight() * 2 / 3;
    // Dragging two thirds of the row off screen pauses it and shows Play. Dragging back resumes
    // from where it stopped, so the position is at least 1000 ms.
    AppShell.drag(list, twoThirds);
    assertFalse(player.isPlaying());
    assertEquals("Play", playButton.getText().toString());
    assertTrue(events.stream().anyMatch(event -> event instanceof ScrollStoppedEvent));
    AppShell.drag(list, -twoThirds);
    assertTrue(player.isPlaying());
    assertTrue(player.getCurrentPosition() >= 1000);

    player.getInlineVideoView().performClick();
    assertFalse(player.isPlaying());
    playButton.performClick();
    assertTrue(player.isPlaying());
    player.getCoverImage().performClick();
    assertFalse(player.isPlaying());
    player.getCoverImage().performClick();
    assertTrue(player.isPlaying());
    // The taps did not move the clock, so playback resumes near 1000 ms. Another 2500 ms passes
    // the 3000 ms end, which must emit the completion event for this row.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
    assertTrue(events.stream().anyMatch(event -> event instanceof VideoStreamCompleteInFeedEvent
        && ((VideoStreamCompleteInFeedEvent) event).attachment.getTitle().equals("Cat plays the piano")));
  }

  @Test
  public void anIoErrorStopsAutoplayForThatVideo() throws Exception {
    open("cat_piano.mp4");
    // Advancing 600 ms passes the error scheduled at 500 ms.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    int height = row(0).getHeight();
    // Moving the row fully off screen and back would normally restart autoplay. After the error it
    // stays paused and is logged as not playable.
    AppShell.drag(list, height + 10);
    AppShell.drag(list, -height - 10);
    assertFalse(row(0).getInlineVideoPlayer().isPlaying());
    assertTrue(logged("video_displayed id=v1 playable=false autoplay=true"));
  }

  @Test
  public void aRecycledRowIsUnbound() throws Exception {
    open(null);
    TranscodedAnimatedImageShareAttachmentView first = row(0);
    // Dragging by the height plus 10 pushes row 0 fully out, so the list recycles it.
    AppShell.drag(list, first.getHeight() + 10);
    assertEquals(1, list.getFirstVisiblePosition());
    // The recycled view must have no binder, no playing video and the default title colour.
    assertNull(ViewBindingsMap.getInstance(null).getBinder(first));
    assertFalse(first.getInlineVideoPlayer().isPlaying());
    assertEquals(TranscodedAnimatedImageShareAttachmentView.DEFAULT_TITLE_COLOR, find(first, R.id.attachment_title).getCurrentTextColor());
  }

  @Test
  public void tappingAnAttachmentOrAnEntityInItsDescriptionOpensItsLink() throws Exception {
    open(null);
    row(1).performClick();
    assertEquals("social://video//videos/v2?ref=feed", shadowOf(activity).getNextStartedActivity().getDataString());
    TextView description = find(row(0), R.id.attachment_description);
    ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class)[1].onClick(description);
    assertEquals("social://hashtag/catmusic?name=catmusic", shadowOf(activity).getNextStartedActivity().getDataString());
  }
}
