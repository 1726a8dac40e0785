/*
 * Makes a new FrameRateLogger on each call, which outside code needs because the logger's
 * constructor is package-private.
 */
package com.facebook.debug.fps;

import com.facebook.inject.AbstractAssistedProvider;
import com.google.common.base.Optional;

/** Makes frame-rate loggers by name. */
public class FrameRateLoggerProvider extends AbstractAssistedProvider<FrameRateLogger> {
  public FrameRateLogger create(String name, Optional<?> extra) {
    return new FrameRateLogger(name, extra);
  }
}
