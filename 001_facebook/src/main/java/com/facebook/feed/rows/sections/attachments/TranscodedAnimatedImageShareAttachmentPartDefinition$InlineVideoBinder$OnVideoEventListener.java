/*
 * Turns video player callbacks for one inline video binder into play button states on the bound
 * view, and reacts to completion and errors by updating the binder's shared state. Button updates
 * are skipped while the binder has no bound view, so callbacks that arrive after unbind change
 * nothing visible. An IO error sets flags that the scroll handler reads to stop autoplay.
 */
package com.facebook.feed.rows.sections.attachments;

import com.facebook.feed.rows.sections.attachments.videos.events.VideoStreamCompleteInFeedEvent;
import com.facebook.gif.AnimatedImagePlayButtonView;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.AbstractVideoPlayerListener;
import com.facebook.video.engine.Constants;

/**
 * Listens and handles video events.
 */
class TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder$OnVideoEventListener extends AbstractVideoPlayerListener {
  final TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder binder;

  TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder$OnVideoEventListener(TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder binder) {
    super();
    this.binder = binder;
  }

  @Override
  public final void onPlayStartedWithFlag(VideoAnalytics.EventTriggerType eventTriggerType, boolean buffering)
  {
    super.onPlayStartedWithFlag(eventTriggerType, buffering);
    // view is null between unbindVideo and the next bindVideo, so the state change is dropped when
    // no view is bound.
    if(binder.view != null)
      binder.view.setPlayButtonState(AnimatedImagePlayButtonView.State.LOADING);
  }

  @Override
  public final void onPlayStarted(VideoAnalytics.EventTriggerType eventTriggerType)
  {
    super.onPlayStarted(eventTriggerType);
    if(binder.view != null) {
      binder.view.setPlayButtonState(AnimatedImagePlayButtonView.State.DONE_LOADING);
    }
  }

  @Override
  public final void onPlayReadyWithFlag(VideoAnalytics.EventTriggerType eventTriggerType, boolean completed)
  {
    super.onPlayReadyWithFlag(eventTriggerType, completed);
    if(binder.view != null)
      binder.view.setPlayButtonState(AnimatedImagePlayButtonView.State.READY_TO_PLAY);
  }

  @Override
  public final void onPlayReady(VideoAnalytics.EventTriggerType eventTriggerType)
  {
    super.onPlayReady(eventTriggerType);
    if(binder.view != null)
      binder.view.setPlayButtonState(AnimatedImagePlayButtonView.State.READY_TO_PLAY);
  }

  public final void onVideoComplete(int durationMs) {
    // Sets the trigger on both the story info and the delegate back to BY_USER once playback ends,
    // then publishes completion on the definition's events stream, carrying the row's attachment.
    binder.setEventTriggerType(VideoAnalytics.EventTriggerType.BY_USER);
    binder.definition.eventsStream.publish(new VideoStreamCompleteInFeedEvent(binder.storyAttachment));
  }

  public final void onVideoError(String message, Constants.VideoError videoError)
  {
    // Stop autoplaying after an IO error
    if(videoError.value.equals(Constants.VideoError.ERROR_IO.value))
    {
      binder.isAutoPlaying = false;
      binder.video.setPlayable(false);
      binder.playbackFailed = true;
    }
  }
}
