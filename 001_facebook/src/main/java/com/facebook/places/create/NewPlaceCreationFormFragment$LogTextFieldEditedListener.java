/*
 * Logs one analytics field-edited event for a text field when focus leaves it, and only if its
 * text differs from the text seen at the previous focus change or at construction.
 */
package com.facebook.places.create;

import android.view.View;

import com.facebook.crowdsourcing.logging.PlaceCreationAnalyticsLogger;
import com.facebook.resources.ui.FbEditText;

class NewPlaceCreationFormFragment$LogTextFieldEditedListener
  implements View.OnFocusChangeListener
{
  final NewPlaceCreationFormFragment fragment;
  private final PlaceCreationAnalyticsLogger.FieldType fieldType;
  private String lastText;
  
  public NewPlaceCreationFormFragment$LogTextFieldEditedListener(NewPlaceCreationFormFragment fragment, FbEditText editText, PlaceCreationAnalyticsLogger.FieldType fieldType)
  {
    this.fragment = fragment;
    // Starting from the initial text means a field that only gains and loses focus logs nothing.
    this.lastText = editText.getText().toString();
    this.fieldType = fieldType;
  }
  
  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    String text = ((FbEditText)view).getText().toString();
    // Log an edit only when focus leaves the field and its text changed
    if ((!hasFocus) && (!this.lastText.equals(text))) {
      this.fragment.analyticsLogger.logFieldEdited(this.fragment.loggingContext, this.fieldType);
    }
    // This updates on every focus change, including gaining focus, so each comparison covers only
    // edits made during the latest focus.
    this.lastText = text;
  }
}
