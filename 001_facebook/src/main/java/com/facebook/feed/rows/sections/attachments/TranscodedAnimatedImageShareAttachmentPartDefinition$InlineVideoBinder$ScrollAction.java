/*
 * Runs on each scroll event to pause the inline video when its row leaves the screen, and to start
 * autoplay when the row is visible and autoplay is allowed. While the row is visible and not
 * autoplaying it logs a display. When the row is off screen it resets the display info and, on
 * pause, saves the playback position so the next autoplay resumes from it. All state lives on the
 * shared binder, and its isAutoPlaying flag keeps the pause and play branches from repeating on
 * every scroll.
 */
package com.facebook.feed.rows.sections.attachments;

import com.facebook.feed.rows.core.binding.BinderAction;
import com.facebook.feed.rows.core.events.ScrollEvent;
import com.facebook.feed.rows.sections.attachments.ui.TranscodedAnimatedImageShareAttachmentView;
import com.facebook.feed.video.util.VideoUtils;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.engine.Constants;
import com.facebook.video.engine.PlayPosition;
import com.google.common.base.Optional;

class TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder$ScrollAction implements BinderAction<ScrollEvent, TranscodedAnimatedImageShareAttachmentView> {
  final TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder binder;

  @Override
  public final void handle(ScrollEvent scrollEvent, Optional<TranscodedAnimatedImageShareAttachmentView> view) {
    handleScroll(view);
  }

  private void handleScroll(Optional<TranscodedAnimatedImageShareAttachmentView> view) {
    // An absent view means nothing is bound, so the event is ignored.
    if (view.isPresent()) {
      boolean isVisible = binder.attachmentDelegate.isVisibleOnScreen(view.get());
      if (!isVisible) {
        VideoUtils.resetDisplayedInfo(binder.displayedInfo);
      } else if (!binder.isAutoPlaying) {
        VideoUtils.logVideoDisplayed(
            binder.displayedInfo,
            binder.definition.videoAutoPlaySettingsChecker,
            true,
            binder.video.isPlayable(),
            binder.definition.videoLoggingUtils,
            binder.playerParams.trackingCodes,
            binder.playerParams.videoId,
            binder.attachmentDelegate.getLoggingInfo(),
            binder.playerParams.isSponsored);
      }

      // Pause video if getting off screen, otherwise play it back as it comes onscreen
      if ((!isVisible && (binder.isAutoPlaying || view.get().getInlineVideoPlayer().isPlaying()))) {
        view.get().getInlineVideoPlayer().setMediaState(
            VideoAnalytics.EventTriggerType.BY_AUTOPLAY,
            Constants.VideoMediaState.PAUSED);
        binder.video.setSeekPosition(view.get().getInlineVideoPlayer().getCurrentPosition());
        binder.isAutoPlaying = false;
      } else if (!binder.isAutoPlaying && shouldAutoPlay(view.get())) {
        binder.setEventTriggerType(VideoAnalytics.EventTriggerType.BY_AUTOPLAY);
        view.get().getDelegate().setFeedStoryInfo(binder.feedStoryInfo);
        // Resumes from the saved seek position, used as both values of PlayPosition. For example,
        // a pause at position 4000 stores 4000, and the next autoplay calls playFrom with
        // PlayPosition(4000, 4000).
        view.get().getInlineVideoPlayer().playFrom(
            VideoAnalytics.EventTriggerType.BY_AUTOPLAY,
            new PlayPosition(
                binder.video.getSeekPosition(),
                binder.video.getSeekPosition()));
        binder.isAutoPlaying = true;
      }
    }
  }

  private boolean shouldAutoPlay(TranscodedAnimatedImageShareAttachmentView view) {
    // All five checks must pass, so any one of these blocks autoplay: an earlier IO error, the
    // experiment's autoplay switch being off, an unplayable video, the user's autoplay settings,
    // or the view being off screen.
    return !binder.playbackFailed &&
        binder.definition.config.isAutoPlayEnabled() &&
        binder.video.isPlayable() &&
        binder.definition.videoAutoPlaySettingsChecker.isAutoPlayAllowed() &&
        binder.attachmentDelegate.isVisibleOnScreen(view);
  }

  TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder$ScrollAction(TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder binder) {
    this.binder = binder;
  }

}
