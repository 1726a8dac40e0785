package com.facebook.ui.toaster;

/** A toast to show: its text. */
public class ToastBuilder {
  final CharSequence text;

  public ToastBuilder(CharSequence text) {
    this.text = text;
  }
}
