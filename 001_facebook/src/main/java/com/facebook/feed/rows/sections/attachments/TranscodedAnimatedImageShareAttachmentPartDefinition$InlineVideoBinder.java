/*
 * Binds one animated-image share attachment to its inline video player view and owns the playback
 * state that the event listener, click listener and scroll action share. setUp must run first. It
 * builds the video delegate, player params, listeners and story and display info, then subscribes
 * the scroll action. bindView configures the player with those objects, so binding before setUp
 * would hit null fields. unbindView clears the bound view and saves the playback position, so a
 * later play or autoplay resumes there.
 */
package com.facebook.feed.rows.sections.attachments;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.BinderContext;
import com.facebook.feed.rows.core.events.ScrollEvent;
import com.facebook.feed.rows.sections.attachments.ui.TranscodedAnimatedImageShareAttachmentView;
import com.facebook.feed.rows.sections.attachments.videos.VideoAttachmentDelegate;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoDisplayedInfo;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.engine.Constants;
import com.facebook.video.engine.VideoPlayerListener;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.video.player.InlineVideoPlayer;

class TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder extends BaseBinder<TranscodedAnimatedImageShareAttachmentView> {
  GraphQLStoryAttachment storyAttachment;
  VideoAttachmentDelegate attachmentDelegate;
  GraphQLVideo video;
  /**
   * True while this binder's own autoplay is running. The scroll action sets and clears it, and
   * the error listener clears it on an IO error.
   */
  boolean isAutoPlaying;
  /**
   * Set on an IO error. Nothing here clears it, and while it is set autoplay is refused.
   */
  boolean playbackFailed;
  VideoPlayerParams playerParams;
  final TranscodedAnimatedImageShareAttachmentPartDefinition definition;
  /** The view this row is bound to; bindVideo sets it, unbindVideo clears it. */
  TranscodedAnimatedImageShareAttachmentView view;

  private void bindVideo(TranscodedAnimatedImageShareAttachmentView view) {
    this.view = view;
    // The delegate's click listener toggles playback through the static togglePlayback.
    view.getDelegate().bindClickListener(clickListener, view);
    view.getDelegate().setPlayerParams(
        VideoAnalytics.PlayerOrigin.FEED, true, playerParams
    );
    // Hides the player's own button, progress bar and sound wave, and freezes the frame on pause.
    // Player callbacks go to the listener that updates this view's play button.
    InlineVideoPlayer inlineVideoPlayer = view.getInlineVideoPlayer();
    inlineVideoPlayer.setShouldShowPlayButton(false);
    inlineVideoPlayer.setShouldShowProgressBar(false);
    inlineVideoPlayer.setShouldShowSoundWave(false);
    inlineVideoPlayer.setFreezeOnPause(true);
    inlineVideoPlayer.setVideoListener(videoListener);

    // Make sure that the right video view is being shown.
    inlineVideoPlayer.getInlineVideoView().setVisibility(View.GONE);
    inlineVideoPlayer.getCoverImage().setVisibility(View.VISIBLE);
    // Toggles this row's view.
    inlineVideoPlayer.getCoverImage().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        togglePlayback(view);
      }
    });

    inlineVideoPlayer.prepare();
    attachmentDelegate.bindDelegate(view.getDelegate());

    // Each bind starts the shared display info as not displayed. The scroll action passes this
    // same object to its display logging and reset.
    displayedInfo.setDisplayed(false);
  }

  private void unbindVideo(TranscodedAnimatedImageShareAttachmentView view) {
    // Cleared first so that late player callbacks skip their button updates.
    this.view = null;
    // The position is saved only while playing; otherwise the stored seek position is left as it
    // was, for example the one saved when scrolling paused the video.
    if (view.getInlineVideoPlayer().isPlaying()) {
      video.setSeekPosition(view.getInlineVideoPlayer().getCurrentPosition());
    }
    view.getDelegate().unbind();
  }

  /**
   * Called on paused -> play OR play -> paused
   */
  static void togglePlayback(View v) {
    // The cast throws ClassCastException if the view is of another type.
    TranscodedAnimatedImageShareAttachmentView view = (TranscodedAnimatedImageShareAttachmentView) v;
    if (view.getInlineVideoPlayer().isPlaying()) {
      view.getInlineVideoPlayer().setMediaState(
          VideoAnalytics.EventTriggerType.BY_USER,
          Constants.VideoMediaState.PAUSED);
    } else {
      view.getInlineVideoPlayer().play(
          VideoAnalytics.EventTriggerType.BY_USER);
    }
  }

  void setEventTriggerType(VideoAnalytics.EventTriggerType trigger) {
    // Keeps the story info and the delegate on the same trigger type.
    feedStoryInfo.setEventTriggerType(trigger);
    attachmentDelegate.setEventTriggerType(trigger);
  }

  @Override
  public final void setUp(BinderContext binderContext) {
    // The delegate must be created first, since the video and the player params come from it, and
    // through the params so do the tracking codes and sponsored flag for the story info.
    attachmentDelegate = definition.videoAttachmentDelegateProvider.create(storyAttachment);
    this.video = attachmentDelegate.getVideo();
    attachmentDelegate.initialize();
    this.playerParams = attachmentDelegate.getPlayerParams();
    videoListener = new TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder$OnVideoEventListener(this);
    feedStoryInfo = new VideoFeedStoryInfo.Builder(playerParams.trackingCodes)
        .setIsSponsored(playerParams.isSponsored)
        .build();
    clickListener = new TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder$VideoPlayerOnClickListener(this);
    displayedInfo = new VideoDisplayedInfo();

    // Each binder subscribes its own scroll action through the binder context, under ScrollEvent's
    // key.
    binderContext.subscribe(
        ScrollEvent.class,
        ScrollEvent.EVENT_KEY,
        new TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder$ScrollAction(this));
  }

  @Override
  public final void bindView(TranscodedAnimatedImageShareAttachmentView view) {
    bindVideo(view);
  }

  @Override
  public final void unbindView(TranscodedAnimatedImageShareAttachmentView view) {
    unbindVideo(view);
  }

  public TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder(TranscodedAnimatedImageShareAttachmentPartDefinition definition,
      GraphQLStoryAttachment storyAttachment) {
    super();
    this.definition = definition;
    this.storyAttachment = storyAttachment;
  }

  private View.OnClickListener clickListener;
  private VideoPlayerListener videoListener;
  VideoFeedStoryInfo feedStoryInfo;
  VideoDisplayedInfo displayedInfo;
}
