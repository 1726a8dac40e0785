package com.facebook.photos.creativeediting;

import android.graphics.RectF;

import javax.annotation.Nullable;

/** Gets the crop that the crop dialog's Done button gives. */
public interface PhotoCropDialogFragment$CropDialogDismissListener {
  void onDismiss(@Nullable RectF cropRect);
}
