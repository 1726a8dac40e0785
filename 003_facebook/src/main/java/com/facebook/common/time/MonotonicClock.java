package com.facebook.common.time;

/** A clock that never goes back. */
public interface MonotonicClock {
  /** Milliseconds since a fixed point. */
  long now();
}
