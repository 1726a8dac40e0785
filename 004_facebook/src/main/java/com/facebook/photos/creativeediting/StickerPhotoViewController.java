package com.facebook.photos.creativeediting;

import android.app.Fragment;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import javax.annotation.Nullable;

/**
 * Shows a photo in a StickerPhotoView and joins its sticker button to the sticker editor, which
 * gets the photo and its current crop.
 */
public class StickerPhotoViewController {
  StickerPhotoView photoView;
  Uri photoUri;
  Fragment fragment;
  @Nullable
  RectF cropRect;

  /** The fragment is the one the editor opens over. */
  public void bind(StickerPhotoView photoView, Uri photoUri, Fragment fragment) {
    this.photoView = photoView;
    this.photoUri = photoUri;
    this.fragment = fragment;
    photoView.setPhoto(photoUri);
    photoView.setStickerButtonOnClickListener(new StickerPhotoViewController$1(this));
    photoView.setStickerButtonVisibility(View.VISIBLE);
  }

  public void setCropRect(@Nullable RectF cropRect) {
    this.cropRect = cropRect;
  }
}
