package com.facebook.api.ufiservices.common;

/** The order in which a story's comments are listed. */
public enum CommentOrderType {
  DEFAULT_ORDER,
}
