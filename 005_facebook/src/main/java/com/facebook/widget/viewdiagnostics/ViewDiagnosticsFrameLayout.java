/*
 * Adds the wrapped view as a child and times each measure and layout pass around the FrameLayout's
 * own work, which includes that child. The duration is logged under the child's class name.
 */
package com.facebook.widget.viewdiagnostics;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.debug.log.BLog;

/** Wraps a view and logs how long measuring and laying it out took. */
public class ViewDiagnosticsFrameLayout extends FrameLayout implements ViewDiagnosticsWrapper {
  private final View wrappedView;

  public ViewDiagnosticsFrameLayout(Context context, View wrappedView) {
    super(context);
    this.wrappedView = wrappedView;
    addView(wrappedView);
  }

  @Override
  public View getWrappedView() {
    return wrappedView;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // elapsedRealtimeNanos is monotonic and keeps counting through deep sleep, so the difference
    // is never negative.
    long start = SystemClock.elapsedRealtimeNanos();
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    log("measure", start);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    long start = SystemClock.elapsedRealtimeNanos();
    super.onLayout(changed, left, top, right, bottom);
    log("layout", start);
  }

  private void log(String step, long startNanos) {
    // Nanoseconds become whole microseconds by integer division, so 2,499,999 ns logs as 2499 us.
    BLog.debug(ViewDiagnosticsFrameLayout.class, wrappedView.getClass().getSimpleName() + " " + step + ": "
        + (SystemClock.elapsedRealtimeNanos() - startNanos) / 1000 + " us");
  }
}
