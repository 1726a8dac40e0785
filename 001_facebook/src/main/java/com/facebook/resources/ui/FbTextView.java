/*
 * A TextView that hands its context and XML attributes straight to the platform widget's
 * constructor.
 */
package com.facebook.resources.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's text view. */
public class FbTextView extends TextView {
  public FbTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
