package com.facebook.composer.minutiae;

/** Tracks the viewer's use of the feeling/activity picker: whether it was opened, and how many picks. */
public class ComposerMinutiaeTracker {
  private int selectedCount;
  private boolean opened;

  public void onPickerOpened() {
    opened = true;
  }

  public void onMinutiaeSelected() {
    selectedCount++;
  }

  public int getSelectedCount() {
    return selectedCount;
  }

  public boolean wasOpened() {
    return opened;
  }
}
