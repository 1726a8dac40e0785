package com.facebook.feed.rows.sections.attachments.ui;

import android.net.Uri;
import android.view.View;

import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.engine.VideoPlayerParams;
import com.facebook.video.player.InlineVideoPlayer;

/** What a video row's binders set on its player, through one place. */
public class VideoAttachmentViewDelegate {
  private final InlineVideoPlayer player;

  VideoAttachmentViewDelegate(InlineVideoPlayer player) {
    this.player = player;
  }

  /** A tap on the playing video reaches the listener as a click on the row view. */
  public void bindClickListener(View.OnClickListener listener, View view) {
    player.getInlineVideoView().setOnClickListener(v -> listener.onClick(view));
  }

  public void setPlayerParams(VideoAnalytics.PlayerOrigin origin, boolean muted, VideoPlayerParams params) {
    player.setPlayerParams(origin, muted, params);
  }

  public void setFeedStoryInfo(VideoFeedStoryInfo info) {
    player.setFeedStoryInfo(info);
  }

  public void setCoverImage(Uri uri) {
    player.setCoverImage(uri);
  }

  public void unbind() {
    player.getInlineVideoView().setOnClickListener(null);
    player.release();
  }
}
