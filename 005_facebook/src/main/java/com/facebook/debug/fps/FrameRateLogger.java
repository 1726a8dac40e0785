/*
 * Measures frame rate by posting itself as a Choreographer frame callback and counting each frame
 * until stop. stop then logs the frame count, elapsed ms and fps, with the optional extra
 * appended. The running flag makes repeated start or stop calls do nothing.
 */
package com.facebook.debug.fps;

import android.os.SystemClock;
import android.view.Choreographer;

import com.facebook.debug.log.BLog;
import com.google.common.base.Optional;

/** Counts the frames drawn between start and stop and logs the frame rate under its name. */
public class FrameRateLogger implements Choreographer.FrameCallback {
  private final String name;
  private final Optional<?> extra;
  private long startMs;
  private int frames;
  private boolean running;

  FrameRateLogger(String name, Optional<?> extra) {
    this.name = name;
    this.extra = extra;
  }

  public void start() {
    if (!running) {
      running = true;
      frames = 0;
      startMs = SystemClock.uptimeMillis();
      Choreographer.getInstance().postFrameCallback(this);
    }
  }

  public void stop() {
    if (running) {
      running = false;
      Choreographer.getInstance().removeFrameCallback(this);
      // The elapsed time is at least 1 ms, so the fps division never divides by zero. For example,
      // 120 frames in 2000 ms logs 60 fps, and integer division drops any fraction.
      long ms = Math.max(1, SystemClock.uptimeMillis() - startMs);
      BLog.debug(FrameRateLogger.class, name + ": " + frames + " frames in " + ms + " ms, "
          + (frames * 1000 / ms) + " fps" + (extra.isPresent() ? " " + extra.get() : ""));
    }
  }

  @Override
  public void doFrame(long frameTimeNanos) {
    frames++;
    // A frame callback fires only once, so it reposts itself to keep counting.
    Choreographer.getInstance().postFrameCallback(this);
  }
}
