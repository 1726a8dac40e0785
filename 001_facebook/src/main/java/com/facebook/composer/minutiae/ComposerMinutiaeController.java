/*
 * Offers the activity and feeling suggestions from a string array resource in a dialog and reports
 * the pick. choose tells the tracker that the picker opened. On a pick it tells the tracker before
 * it passes a new MinutiaeObject to the callback.
 */
package com.facebook.composer.minutiae;

import android.app.AlertDialog;
import android.content.Context;

import com.facebook.R;
import com.facebook.composer.feedattachment.MinutiaeSimplePageComposerAttachmentController;
import com.facebook.composer.minutiae.model.MinutiaeObject;

/** The activities and feelings offered for a post; the tracker hears of the picker and the picks. */
public class ComposerMinutiaeController {
  private final String[] suggestions;
  private final ComposerMinutiaeTracker tracker;

  public ComposerMinutiaeController(Context context, ComposerMinutiaeTracker tracker) {
    suggestions = context.getResources().getStringArray(R.array.composer_minutiae_suggestions);
    this.tracker = tracker;
  }

  public int getSuggestionCount() {
    return suggestions.length;
  }

  public boolean hasSuggestions() {
    return getSuggestionCount() > 0;
  }

  public void choose(Context context, MinutiaeSimplePageComposerAttachmentController.Callback callback) {
    tracker.onPickerOpened();
    new AlertDialog.Builder(context).setItems(suggestions, (dialog, which) -> {
      tracker.onMinutiaeSelected();
      // which is the tapped row's index in suggestions, since the dialog lists that same array.
      callback.onMinutiaeChanged(new MinutiaeObject(suggestions[which]));
    }).show();
  }
}
