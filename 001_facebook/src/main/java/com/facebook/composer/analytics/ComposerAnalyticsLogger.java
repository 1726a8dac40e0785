/*
 * Turns each composer analytics event into one key=value line written with BLog.debug under a
 * shared tag. No state is kept besides that tag.
 */
package com.facebook.composer.analytics;

import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.debug.log.BLog;
import com.facebook.ipc.composer.model.ComposerType;

/** The composer's analytics events, written to the Android log. */
public class ComposerAnalyticsLogger {
  private static final String TAG = "ComposerAnalytics";

  /** Events logged with only the session. */
  public enum Events {
    COMPOSER_OPEN_PRIVACY,
    COMPOSER_CHANGE_PRIVACY,
    COMPOSER_CANCEL_PRIVACY,
    COMPOSER_PICKS_PRIVACY_FROM_TYPEAHEAD_FILTER,
    COMPOSER_TEXT_READY,
    COMPOSER_META_TEXT_PLACE_CLICK,
    COMPOSER_META_TEXT_MINUTIAE_CLICK,
    COMPOSER_MINUTIAE_ICON_CLICK
  }

  public void logEvent(Events event, String sessionId) {
    // The enum constant's name leads the line, for example "COMPOSER_TEXT_READY session=abc".
    BLog.debug(TAG, event + " session=" + sessionId);
  }

  public void logEditCancel(String sessionId, int attachmentCount, String postType, String sourceType) {
    BLog.debug(TAG, "COMPOSER_EDIT_CANCEL session=" + sessionId + " attachments=" + attachmentCount + " post_type=" + postType + " source=" + sourceType);
  }

  public void logCancel(String sessionId, int textLength, long targetId, long composerOpenTime, int tagCount, boolean hasPrivacyChanged, ComposerType composerType, int rating, MinutiaeObject minutiae, boolean hasUserInteracted, int minutiaeSelectedCount, boolean minutiaeOpened, String entryPoint, int attachmentCount, String postType) {
    // open_ms is computed at log time, so composerOpenTime must be in System.currentTimeMillis()
    // units. For example, opened at 1000 and cancelled at 4500 gives open_ms=3500. For minutiae,
    // only whether it is non-null is logged, not its content.
    BLog.debug(TAG, "COMPOSER_CANCEL session=" + sessionId + " text_length=" + textLength + " target=" + targetId
        + " open_ms=" + (System.currentTimeMillis() - composerOpenTime) + " tags=" + tagCount + " privacy_changed=" + hasPrivacyChanged
        + " type=" + composerType + " rating=" + rating + " minutiae=" + (minutiae != null) + " interacted=" + hasUserInteracted
        + " minutiae_selected=" + minutiaeSelectedCount + " minutiae_opened=" + minutiaeOpened + " entry=" + entryPoint
        + " attachments=" + attachmentCount + " post_type=" + postType);
  }
}
