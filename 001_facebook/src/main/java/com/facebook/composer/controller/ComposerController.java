package com.facebook.composer.controller;

import com.facebook.composer.ComposerEvent;

/** One part of the composer's behaviour; the fragment tells each of them its events. */
public interface ComposerController {
  default void onEvent(ComposerEvent event) {
  }
}
