/*
 * Connects a CropablePhotoView to the crop dialog and keeps the crop rectangle the user last
 * confirmed. bind() stores the view, URI and size, shows the crop button, and gives any crop
 * dialog already open on the view's fragment manager this controller's dismiss listener. The crop
 * button's listener opens the dialog with the current crop, and the dismiss listener stores the
 * returned rectangle and tells the view. unbind() reverses bind() and clears the crop, so the
 * controller can be bound again.
 */
package com.facebook.photos.creativeediting;

import android.graphics.RectF;
import android.net.Uri;
import android.view.View;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class CropablePhotoViewController {
  @Nullable
  RectF cropRect;

  @Nullable
  Uri photoUri;

  @Nullable
  CropablePhotoView photoView;
  int photoWidth;
  int photoHeight;

  /**
   * Both listeners are built once per controller and read the fields when they fire, so they
   * follow whatever bind() last set.
   */
  private final View.OnClickListener cropClickListener = createCropClickListener();
  final PhotoCropDialogFragment$CropDialogDismissListener dismissListener =
      createDismissListener();

  private static CropablePhotoViewController createInstance() {
    return new CropablePhotoViewController();
  }

  public static CropablePhotoViewController create() {
    return createInstance();
  }

  @Inject
  public CropablePhotoViewController() {
  }

  @Nullable
  public final RectF getCropRect() {
    return cropRect;
  }

  public final void bind(CropablePhotoView photoView, Uri photoUri, int photoWidth,
      int photoHeight) {
    // A second bind() without unbind() in between fails here, because photoView stays set until
    // unbind() clears it.
    Preconditions.checkState(this.photoView == null);

    this.photoView = Preconditions.checkNotNull(photoView);
    this.photoUri = Preconditions.checkNotNull(photoUri);
    this.photoWidth = photoWidth;
    this.photoHeight = photoHeight;

    this.photoView.setCropOnClickListener(cropClickListener);
    this.photoView.setCropButtonVisibility(View.VISIBLE);

    // An open dialog would otherwise still report to the listener it was shown with; this points
    // its result at this controller.
    PhotoCropDialogFragment.setDismissListener((View) photoView, dismissListener);
  }

  public static Provider<CropablePhotoViewController> getProvider(InjectorLike injector) {
    return new Provider_CropablePhotoViewController__com_facebook_photos_creativeediting_CropablePhotoViewController__INJECTED_BY_TemplateInjector(injector);
  }

  public final void unbind() {
    // Does nothing when not bound, so a repeated call is harmless; photoWidth and photoHeight keep
    // their values until the next bind() overwrites them.
    if (photoView != null) {
      photoView.setCropOnClickListener(null);
      photoView.setCropButtonVisibility(View.GONE);

      cropRect = null;
      photoUri = null;
      photoView = null;
    }
  }

  private View.OnClickListener createCropClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Preconditions.checkNotNull(photoView);
        PhotoCropDialogFragment.show((View) photoView, photoUri, photoWidth, photoHeight,
            dismissListener, cropRect);
      }
    };
  }

  private PhotoCropDialogFragment$CropDialogDismissListener createDismissListener() {
    return new PhotoCropDialogFragment$CropDialogDismissListener() {
      @Override
      public final void onDismiss(@Nullable RectF cropRect) {
        Preconditions.checkNotNull(photoView);
        CropablePhotoViewController.this.cropRect = cropRect;
        photoView.onCropChanged();
      }
    };
  }
}
