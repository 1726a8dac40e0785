/*
 * An EditText that passes its context and XML attributes unchanged to the platform widget's
 * constructor.
 */
package com.facebook.resources.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The app's text field. */
public class FbEditText extends EditText {
  public FbEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
