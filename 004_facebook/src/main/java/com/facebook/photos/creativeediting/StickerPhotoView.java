/*
 * Declares a photo view that can be given a photo, asked whether it was modified and reverted,
 * plus a click listener and visibility for its sticker button.
 */
package com.facebook.photos.creativeediting;

import android.net.Uri;
import android.view.View;

public interface StickerPhotoView {
  void setPhoto(Uri photoUri);
  boolean getIsPhotoModified();
  void revertPhoto();
  void setStickerButtonOnClickListener(View.OnClickListener clickListener);
  void setStickerButtonVisibility(int visibility);
}
