package com.facebook.places.create;

import android.app.AlertDialog;
import android.content.Context;

import com.facebook.R;

/**
 * Handles the server's duplicate-place answer, one duplicate at a time: the existing place is
 * selected instead, or ignored and the place created again.
 */
class PlaceCreationErrorHandler {
  private final Context context;
  private final PlaceCreationErrorHandler$PlaceCreationFormDelegate delegate;

  PlaceCreationErrorHandler(Context context, PlaceCreationErrorHandler$PlaceCreationFormDelegate delegate) {
    this.context = context;
    this.delegate = delegate;
  }

  void handleDuplicatePlace(PlaceCreationModels.Item duplicate) {
    delegate.beginErrorHandling();
    new AlertDialog.Builder(context)
        .setTitle(R.string.place_duplicate_title)
        .setMessage(context.getString(R.string.place_duplicate_message, duplicate.name))
        .setPositiveButton(R.string.place_duplicate_select, (dialog, which) -> delegate.selectExistingPlace(duplicate.id, duplicate.name))
        .setNegativeButton(R.string.place_duplicate_ignore, (dialog, which) -> delegate.ignoreDuplicatePlace(duplicate.id))
        .setOnDismissListener(dialog -> delegate.endErrorHandling())
        .show();
  }
}
