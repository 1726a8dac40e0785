package com.facebook.composer.minutiae;

/** Tracks the viewer's use of the minutiae picker, which joins with minutiae (issue 16). */
public class ComposerMinutiaeTracker {
  private int selectedCount;
  private boolean opened;

  public int getSelectedCount() {
    return selectedCount;
  }

  public boolean wasOpened() {
    return opened;
  }
}
