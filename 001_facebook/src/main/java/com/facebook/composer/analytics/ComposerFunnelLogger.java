package com.facebook.composer.analytics;

import com.facebook.debug.log.BLog;

/** The composer funnel's steps, written to the Android log. */
public class ComposerFunnelLogger {
  public void logDiscard(String sessionId, int attachmentCount) {
    BLog.debug("ComposerFunnel", "discard session=" + sessionId + " attachments=" + attachmentCount);
  }
}
