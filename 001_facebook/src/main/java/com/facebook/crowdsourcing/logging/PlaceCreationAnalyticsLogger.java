package com.facebook.crowdsourcing.logging;

import com.facebook.debug.log.BLog;

/** The place creation form's analytics events, written to the Android log. */
public class PlaceCreationAnalyticsLogger {
  /** The form's text fields. */
  public enum FieldType {
    NAME,
    STREET_ADDRESS,
    ZIP_CODE,
  }

  /** A field's text changed; the logging context tells one form session from another. */
  public void logFieldEdited(String loggingContext, FieldType fieldType) {
    BLog.debug(PlaceCreationAnalyticsLogger.class, "field_edited session=" + loggingContext + " field=" + fieldType);
  }
}
