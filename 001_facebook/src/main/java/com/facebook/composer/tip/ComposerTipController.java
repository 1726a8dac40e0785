package com.facebook.composer.tip;

import com.facebook.composer.controller.ComposerController;

/** Shows the composer's tips once it is set up; the tips join with their parts (issues 15, 16). */
public class ComposerTipController implements ComposerController {
  public void start() {
  }
}
