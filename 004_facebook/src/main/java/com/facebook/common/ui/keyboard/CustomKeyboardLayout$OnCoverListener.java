package com.facebook.common.ui.keyboard;

/** Told when the keyboard comes up over a CustomKeyboardLayout. */
public interface CustomKeyboardLayout$OnCoverListener {
  void onCover();
}
