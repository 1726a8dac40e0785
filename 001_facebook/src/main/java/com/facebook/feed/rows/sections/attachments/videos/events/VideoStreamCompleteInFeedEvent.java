package com.facebook.feed.rows.sections.attachments.videos.events;

import com.facebook.graphql.model.GraphQLStoryAttachment;

/** A feed video has played to its end. */
public class VideoStreamCompleteInFeedEvent {
  public final GraphQLStoryAttachment attachment;

  public VideoStreamCompleteInFeedEvent(GraphQLStoryAttachment attachment) {
    this.attachment = attachment;
  }
}
