package com.facebook.composer.publish.common;

/** How the post is published; this composer publishes right away. */
public enum PublishMode {
  NORMAL
}
