package com.facebook.feed.rows.sections.attachments.videos;

import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.facebook.feed.rows.sections.attachments.ui.VideoAttachmentViewDelegate;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLVideo;
import com.facebook.video.analytics.VideoAnalytics;
import com.facebook.video.analytics.VideoFeedStoryInfo;
import com.facebook.video.engine.VideoPlayerParams;

/** A video attachment's data for its row: the video, the player's params and its logging info. */
public class VideoAttachmentDelegate {
  private final GraphQLStoryAttachment attachment;
  private final GraphQLVideo video;
  private VideoPlayerParams playerParams;
  private VideoFeedStoryInfo loggingInfo;
  /** Where the view shows on the screen, reused by each check. */
  private final Rect visible = new Rect();

  VideoAttachmentDelegate(GraphQLStoryAttachment attachment) {
    this.attachment = attachment;
    this.video = new GraphQLVideo(attachment.getMedia());
  }

  public GraphQLVideo getVideo() {
    return video;
  }

  public void initialize() {
    boolean isSponsored = attachment.getParentStory() != null && attachment.getParentStory().isSponsored();
    playerParams = new VideoPlayerParams(attachment.getTracking(), video.getMedia().getId(), isSponsored, video.getMedia().getPlayableUrlString());
    loggingInfo = new VideoFeedStoryInfo.Builder(attachment.getTracking()).setIsSponsored(isSponsored).build();
  }

  public VideoPlayerParams getPlayerParams() {
    return playerParams;
  }

  public void setEventTriggerType(VideoAnalytics.EventTriggerType eventTriggerType) {
    loggingInfo.setEventTriggerType(eventTriggerType);
  }

  public VideoFeedStoryInfo getLoggingInfo() {
    return loggingInfo;
  }

  /** Whether at least half of the view shows on the screen. */
  public boolean isVisibleOnScreen(View view) {
    return view.isShown() && view.getGlobalVisibleRect(visible) && visible.height() * 2 >= view.getHeight();
  }

  /** Shows the video's image on the row until it plays. */
  public void bindDelegate(VideoAttachmentViewDelegate viewDelegate) {
    GraphQLImage image = video.getMedia().getImage();
    viewDelegate.setCoverImage(image == null ? null : Uri.parse(image.getUri()));
  }
}
