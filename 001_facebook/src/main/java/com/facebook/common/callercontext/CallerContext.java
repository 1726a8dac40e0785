/*
 * Records which class asked for something and under which module tag, and renders both as one
 * string for logs. The tag is kept as text, so callers may pass either an AnalyticsTag or a free
 * string.
 */
package com.facebook.common.callercontext;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.google.common.base.MoreObjects;

/** Who asks for an image: the calling class and its module, for logs. */
public class CallerContext {
  private final String callingClass;
  private final String analyticsTag;

  public CallerContext(Class<?> callingClass, String analyticsTag) {
    // Only the class name is kept.
    this.callingClass = callingClass.getName();
    this.analyticsTag = analyticsTag;
  }

  public CallerContext(Class<?> callingClass, AnalyticsTag analyticsTag) {
    this(callingClass, analyticsTag.toString());
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this).add("class", callingClass).add("tag", analyticsTag).toString();
  }
}
