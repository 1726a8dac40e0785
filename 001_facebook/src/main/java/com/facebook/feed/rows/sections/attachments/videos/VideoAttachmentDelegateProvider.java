/*
 * Makes a new video delegate per attachment; its initialize must run before its player params or
 * logging info are used.
 */
package com.facebook.feed.rows.sections.attachments.videos;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.AbstractAssistedProvider;

/** Makes the video delegate of an attachment. */
public class VideoAttachmentDelegateProvider extends AbstractAssistedProvider<VideoAttachmentDelegate> {
  public VideoAttachmentDelegate create(GraphQLStoryAttachment attachment) {
    return new VideoAttachmentDelegate(attachment);
  }
}
