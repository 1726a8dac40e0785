package com.facebook.composer.minutiae;

import android.app.AlertDialog;
import android.content.Context;

import com.facebook.R;
import com.facebook.composer.feedattachment.MinutiaeSimplePageComposerAttachmentController;
import com.facebook.composer.minutiae.model.MinutiaeObject;

/** The activities and feelings offered for a post. */
public class ComposerMinutiaeController {
  private final String[] suggestions;

  public ComposerMinutiaeController(Context context) {
    suggestions = context.getResources().getStringArray(R.array.composer_minutiae_suggestions);
  }

  public int getSuggestionCount() {
    return suggestions.length;
  }

  public boolean hasSuggestions() {
    return getSuggestionCount() > 0;
  }

  public void choose(Context context, MinutiaeSimplePageComposerAttachmentController.Callback callback) {
    new AlertDialog.Builder(context).setItems(suggestions, (dialog, which) -> callback.onMinutiaeChanged(new MinutiaeObject(suggestions[which]))).show();
  }
}
