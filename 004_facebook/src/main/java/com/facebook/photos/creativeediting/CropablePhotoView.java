package com.facebook.photos.creativeediting;

import android.view.View;

/** A photo view with a crop button; told when the crop of its photo changes. */
public interface CropablePhotoView {
  void setCropOnClickListener(View.OnClickListener listener);
  void setCropButtonVisibility(int visibility);
  void onCropChanged();
}
