package com.facebook.feed.util;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;

/** Questions about story attachments. */
public class StoryAttachmentUtil {
  public static StoryAttachmentUtil getInstance(InjectorLike injector) {
    return new StoryAttachmentUtil();
  }

  /** Whether the attachment's media image carries extracted colours. */
  public boolean hasExtractedColors(GraphQLStoryAttachment attachment) {
    return attachment.getMedia() != null && attachment.getMedia().getImage() != null
        && attachment.getMedia().getImage().getExtractedColors() != null;
  }
}
