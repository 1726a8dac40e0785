package com.facebook.zero.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Parcelable;

import com.facebook.R;
import com.facebook.inject.InjectorLike;
import com.facebook.prefs.shared.FbSharedPreferences;

/** On free data (zero rating, a stored setting), asks before what uses paid data; else goes on at once. */
public class ZeroDialogController {
  public static final String ZERO_RATING_ACTIVE = "zero/rating_active";

  /** Told whether the viewer went on (with the data handed in) or cancelled. */
  public interface Listener {
    void onConfirm(Parcelable data);

    void onCancel();
  }

  private final FbSharedPreferences preferences;

  ZeroDialogController(FbSharedPreferences preferences) {
    this.preferences = preferences;
  }

  public static ZeroDialogController getInstance(InjectorLike injector) {
    return new ZeroDialogController(FbSharedPreferences.getInstance(injector));
  }

  public void confirm(Context context, Parcelable data, Listener listener) {
    if (!preferences.getBoolean(ZERO_RATING_ACTIVE, false)) {
      listener.onConfirm(data);
      return;
    }
    new AlertDialog.Builder(context)
        .setMessage(R.string.zero_dialog_message)
        .setPositiveButton(R.string.zero_dialog_confirm, (dialog, which) -> listener.onConfirm(data))
        .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> listener.onCancel())
        .show();
  }
}
