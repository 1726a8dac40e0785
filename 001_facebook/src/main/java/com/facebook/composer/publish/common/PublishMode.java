package com.facebook.composer.publish.common;

/** How the post is published: now, or kept on the server as a draft. */
public enum PublishMode {
  NORMAL,
  SAVE_DRAFT
}
