package com.facebook.composer.tip;

import com.facebook.composer.controller.ComposerController;

import java.util.EnumSet;
import java.util.Set;

/** Started once the composer is set up; keeps which tips are suppressed. The reorder tip has its own controller. */
public class ComposerTipController implements ComposerController {
  /** Tips not to be shown now, e.g. while the audience selector is open. */
  private final Set<Tip> suppressedTips = EnumSet.noneOf(Tip.class);

  public void start() {
  }

  public void setTipSuppressed(Tip tip, boolean suppressed) {
    if (suppressed) {
      suppressedTips.add(tip);
    } else {
      suppressedTips.remove(tip);
    }
  }
}
