/*
 * Plays one video in a frame layout through a MediaPlayer. prepare builds the player from the
 * params given to setPlayerParams and loads it asynchronously. playFrom records a play request,
 * which starts at once if the media is loaded, or from onPrepared once loading ends. The prepared
 * and playRequested flags decide whether the cover or the surface shows and which controls are
 * visible, and updateControls recomputes this after each change. release resets all playback
 * state; prepare calls it and so does every failure, while listener callbacks report each step.
 */
package com.facebook.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.inject.FbInjector;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.engine.AbstractVideoPlayerListener;
import com.facebook.video.engine.Constants;
import com.facebook.video.engine.PlayPosition;
import com.facebook.video.engine.VideoLoggingUtils;
import com.facebook.video.engine.VideoPlayerListener;
import com.facebook.video.engine.VideoPlayerParams;

import java.io.IOException;

/**
 * Plays one video inline with the device's MediaPlayer: a cover image until it plays, then the
 * video's surface; its own play button, progress bar and sound wave show only where asked for.
 */
public class InlineVideoPlayer extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
  private static final CallerContext CALLER_CONTEXT = new CallerContext(InlineVideoPlayer.class, "video_cover");
  private final SurfaceView inlineVideoView;
  private final SimpleDrawableHierarchyView coverImage;
  private final View playButton;
  private final View progressBar;
  private final View soundWave;
  private final VideoLoggingUtils videoLoggingUtils;
  private boolean showPlayButton = true;
  private boolean showProgressBar = true;
  private boolean showSoundWave = true;
  private boolean freezeOnPause;
  private boolean muted;
  /**
   * A listener that ignores everything, so callbacks can be made before setVideoListener is
   * called.
   */
  private VideoPlayerListener listener = new AbstractVideoPlayerListener() {};
  private VideoAnalytics.PlayerOrigin origin;
  private VideoPlayerParams params;
  private VideoFeedStoryInfo feedStoryInfo;
  /**
   * Trigger of the latest play or pause request, which is passed on with the later ready and
   * started callbacks.
   */
  private VideoAnalytics.EventTriggerType trigger = VideoAnalytics.EventTriggerType.BY_USER;
  private MediaPlayer mediaPlayer;
  private boolean prepared;
  /**
   * Set by a play request, possibly before the media has loaded; cleared by pause, completion or
   * release.
   */
  private boolean playRequested;
  /**
   * Position in milliseconds to seek to at the next start; -1 means play from wherever the media
   * is.
   */
  private int startPosition = -1;

  public InlineVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.inline_video_player, this);
    inlineVideoView = findViewById(R.id.inline_video_view);
    coverImage = findViewById(R.id.video_cover_image);
    playButton = findViewById(R.id.video_play_button);
    progressBar = findViewById(R.id.video_progress_bar);
    soundWave = findViewById(R.id.video_sound_wave);
    // Gets surface events, so the player gains its display when the surface is created and loses
    // it when the surface is destroyed.
    inlineVideoView.getHolder().addCallback(this);
    videoLoggingUtils = VideoLoggingUtils.getInstance(FbInjector.get(context));
    updateControls();
  }

  public void setShouldShowPlayButton(boolean show) {
    showPlayButton = show;
    updateControls();
  }

  public void setShouldShowProgressBar(boolean show) {
    showProgressBar = show;
    updateControls();
  }

  public void setShouldShowSoundWave(boolean show) {
    showSoundWave = show;
    updateControls();
  }

  /** Whether a paused video keeps its last frame rather than showing the cover again. */
  public void setFreezeOnPause(boolean freezeOnPause) {
    this.freezeOnPause = freezeOnPause;
  }

  public void setVideoListener(VideoPlayerListener listener) {
    this.listener = listener;
  }

  public void setPlayerParams(VideoAnalytics.PlayerOrigin origin, boolean muted, VideoPlayerParams params) {
    this.origin = origin;
    this.muted = muted;
    this.params = params;
  }

  public void setFeedStoryInfo(VideoFeedStoryInfo feedStoryInfo) {
    this.feedStoryInfo = feedStoryInfo;
  }

  public void setCoverImage(Uri uri) {
    coverImage.setImageURI(uri, CALLER_CONTEXT);
  }

  public View getInlineVideoView() {
    return inlineVideoView;
  }

  public View getCoverImage() {
    return coverImage;
  }

  /** Loads the video of the params set, releasing any video loaded before. */
  public void prepare() {
    // Releasing first means at most one MediaPlayer is held, and the flags and cover are reset.
    release();
    mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnPreparedListener(this);
    mediaPlayer.setOnCompletionListener(this);
    mediaPlayer.setOnErrorListener(this);
    try {
      // Reads params.videoUrl, so setPlayerParams must be called before prepare.
      mediaPlayer.setDataSource(getContext(), Uri.parse(params.videoUrl));
      mediaPlayer.setVolume(muted ? 0 : 1, muted ? 0 : 1);
      // Returns at once; onPrepared or onError reports the outcome later.
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      // Only an IOException is caught here: it releases the new player and reports ERROR_IO.
      fail(e.toString(), Constants.VideoError.ERROR_IO);
    }
  }

  /** Stops and lets go of the video, showing the cover again. */
  public void release() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    prepared = false;
    playRequested = false;
    startPosition = -1;
    showCover(true);
  }

  public boolean isPlaying() {
    // prepared is checked first, so a released or still-loading player counts as not playing
    // without mediaPlayer being touched.
    return prepared && mediaPlayer.isPlaying();
  }

  public int getCurrentPosition() {
    // Before loading ends, this returns the requested start, or 0 if there is none. For example,
    // playFrom with a seek of 5000 returns 5000 until onPrepared runs.
    return prepared ? mediaPlayer.getCurrentPosition() : Math.max(startPosition, 0);
  }

  public void play(VideoAnalytics.EventTriggerType trigger) {
    playFrom(trigger, new PlayPosition(-1, -1));
  }

  /** Plays from the position (from where it is for a negative one), once the video has loaded. */
  public void playFrom(VideoAnalytics.EventTriggerType trigger, PlayPosition position) {
    // Before prepare or after release, the request is dropped and no callback fires.
    if (mediaPlayer == null) {
      return;
    }
    this.trigger = trigger;
    // The position is only saved here, because seeking must wait until the media has loaded; start
    // applies it.
    startPosition = position.seekPosition;
    playRequested = true;
    // The flag is true while the media is still loading, meaning playback waits for buffering.
    listener.onPlayStartedWithFlag(trigger, !prepared);
    updateControls();
    if (prepared) {
      start();
    }
  }

  public void setMediaState(VideoAnalytics.EventTriggerType trigger, Constants.VideoMediaState state) {
    // Acts only on PAUSED while a play is pending or running, so a pause before onPrepared cancels
    // the pending start.
    if (state == Constants.VideoMediaState.PAUSED && (playRequested || isPlaying())) {
      this.trigger = trigger;
      playRequested = false;
      if (isPlaying()) {
        mediaPlayer.pause();
      }
      // With freezeOnPause the surface keeps its last frame showing; without it the cover returns.
      showCover(!freezeOnPause);
      listener.onPlayReadyWithFlag(trigger, false);
    }
  }

  private void start() {
    if (startPosition >= 0) {
      mediaPlayer.seekTo(startPosition);
    }
    // Logs the requested seek position, or the player's current position when no seek was asked
    // for.
    videoLoggingUtils.logVideoPlayed(params, origin, feedStoryInfo, startPosition >= 0 ? startPosition : mediaPlayer.getCurrentPosition());
    // Cleared so that a later play with no position does not seek back again.
    startPosition = -1;
    mediaPlayer.start();
    showCover(false);
    listener.onPlayStarted(trigger);
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    prepared = true;
    listener.onPlayReady(trigger);
    // A play that was asked for during loading starts here.
    if (playRequested) {
      start();
    }
    updateControls();
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    playRequested = false;
    // Rewinds so the next play begins at zero, and the player stays prepared.
    mp.seekTo(0);
    showCover(true);
    listener.onVideoComplete(mp.getDuration());
    listener.onPlayReadyWithFlag(trigger, true);
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    // Only an extra code equal to MEDIA_ERROR_IO maps to ERROR_IO. Returning true marks the error
    // as handled, so MediaPlayer does not then call onCompletion.
    fail("media error " + what + "/" + extra, extra == MediaPlayer.MEDIA_ERROR_IO ? Constants.VideoError.ERROR_IO : Constants.VideoError.ERROR_UNKNOWN);
    return true;
  }

  private void fail(String message, Constants.VideoError error) {
    // Releases before notifying, so the listener sees a stopped player with the cover showing.
    release();
    listener.onVideoError(message, error);
  }

  private void showCover(boolean show) {
    coverImage.setVisibility(show ? VISIBLE : GONE);
    inlineVideoView.setVisibility(show ? GONE : VISIBLE);
    updateControls();
  }

  private void updateControls() {
    // The play button shows while no play is pending, the progress bar while a play waits for
    // loading, and the sound wave while playing unmuted; each also needs its own show flag.
    boolean playing = playRequested && prepared;
    playButton.setVisibility(showPlayButton && !playRequested ? VISIBLE : GONE);
    progressBar.setVisibility(showProgressBar && playRequested && !prepared ? VISIBLE : GONE);
    soundWave.setVisibility(showSoundWave && playing && !muted ? VISIBLE : GONE);
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder) {
    if (mediaPlayer != null) {
      mediaPlayer.setDisplay(holder);
    }
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder) {
    if (mediaPlayer != null) {
      mediaPlayer.setDisplay(null);
    }
  }
}
