/*
 * Logs named milestones of the comments flyout: fragment creation, view setup, resume, feedback
 * loading and rendering, and visibility changes. Each mark method writes one debug line with the
 * milestone name and the uptime clock, so the gap between two lines gives the time between those
 * steps. No state is kept, and each getInstance call makes a new instance.
 */
package com.facebook.ufiperf.perf;

import android.os.SystemClock;

import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;

/** The comments flyout's performance marks: each is logged with the time since the app started. */
public class UfiPerfUtil {
  public static UfiPerfUtil getInstance(InjectorLike injector) {
    return new UfiPerfUtil();
  }

  public void markFragmentCreated() {
    mark("FragmentCreated");
  }

  public void markCreateViewStart() {
    mark("CreateViewStart");
  }

  public void markCreateViewEnd() {
    mark("CreateViewEnd");
  }

  public void markViewCreatedStart() {
    mark("ViewCreatedStart");
  }

  public void markViewCreatedEnd() {
    mark("ViewCreatedEnd");
  }

  public void markActivityCreatedStart() {
    mark("ActivityCreatedStart");
  }

  public void markActivityCreatedEnd() {
    mark("ActivityCreatedEnd");
  }

  public void markResumeStart() {
    mark("ResumeStart");
  }

  public void markFlyoutShown() {
    mark("FlyoutShown");
  }

  public void markFeedbackShown() {
    mark("FeedbackShown");
  }

  public void markResumeEnd() {
    mark("ResumeEnd");
  }

  public void markDestroyView() {
    mark("DestroyView");
  }

  public void markFeedbackLoaded() {
    mark("FeedbackLoaded");
  }

  public void markFeedbackRendered() {
    mark("FeedbackRendered");
  }

  public void markNetworkFeedbackLoaded() {
    mark("NetworkFeedbackLoaded");
  }

  public void markFeedbackComplete() {
    mark("FeedbackComplete");
  }

  public void markNetworkFeedbackRendered() {
    mark("NetworkFeedbackRendered");
  }

  public void markFragmentVisible() {
    mark("FragmentVisible");
  }

  public void markFragmentHidden() {
    mark("FragmentHidden");
  }

  /**
   * uptimeMillis counts from device boot without deep sleep, so only differences between marks
   * mean anything: CreateViewStart at 1000 ms and CreateViewEnd at 1040 ms means 40 ms between
   * them.
   */
  private static void mark(String name) {
    BLog.debug(UfiPerfUtil.class, name + " at " + SystemClock.uptimeMillis() + " ms");
  }
}
