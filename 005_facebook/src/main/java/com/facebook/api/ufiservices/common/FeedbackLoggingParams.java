package com.facebook.api.ufiservices.common;

import com.fasterxml.jackson.databind.node.ArrayNode;

/** What feedback calls are logged with: the story's tracking codes. */
public class FeedbackLoggingParams {
  public final ArrayNode trackingCodes;

  public FeedbackLoggingParams(ArrayNode trackingCodes) {
    this.trackingCodes = trackingCodes;
  }
}
