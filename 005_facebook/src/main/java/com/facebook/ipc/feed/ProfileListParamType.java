package com.facebook.ipc.feed;

/** Which people a profile list shows. */
public enum ProfileListParamType {
  LIKERS_FOR_FEEDBACK_ID,
}
