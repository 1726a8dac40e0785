/*
 * Lays out a padded photo inside a frame, a row of crop, sticker and enhance controls, and an
 * enhance slider. bind() hands the view to the sticker and crop controllers, which set the photo
 * and wire the buttons through the interface methods. Crop changes come back through
 * onCropChanged, which clips the photo and passes the crop on to the sticker controller. Stickers
 * are extra children of the frame stacked over the photo, so the frame's child count is what marks
 * stickers as present.
 */
package com.facebook.photos.creativeediting;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.friendsharing.raven.ui.RavenStickersGridImageView;
import com.facebook.stickers.model.Sticker;

import javax.annotation.Nullable;

/**
 * A photo with its editing controls: crop, stickers, and enhance (a check box and its slider). It
 * hosts the crop and sticker controllers. A photo with stickers over it or enhanced counts as
 * modified; reverting it removes the stickers and clears the enhancement.
 */
public class CreativeEditingPhotoView extends LinearLayout
    implements CropablePhotoView, StickerPhotoView, EditablePhotoView {
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(CreativeEditingPhotoView.class, "creative_editing");

  final CropablePhotoViewController cropController = CropablePhotoViewController.create();
  final StickerPhotoViewController stickerController = new StickerPhotoViewController();
  final SimpleDrawableHierarchyView photo;
  /** The photo, then the stickers placed over it. */
  private final FrameLayout frame;
  private final Button cropButton;
  private final Button stickerButton;
  private final CheckBox enhanceButton;
  private final SeekBar slider;
  /**
   * The slider value clearEnhancement restores; 0 until setInitialAutoEnhanceValue is called.
   */
  private int initialAutoEnhanceValue;

  public CreativeEditingPhotoView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    photo = new SimpleDrawableHierarchyView(context);
    int padding = getResources().getDimensionPixelSize(R.dimen.photo_frame_padding);
    photo.setPadding(padding, padding, padding, padding);
    frame = new FrameLayout(context);
    frame.addView(photo);
    addView(frame, LayoutParams.MATCH_PARENT,
        getResources().getDimensionPixelSize(R.dimen.photo_frame_height));
    LinearLayout buttons = new LinearLayout(context);
    addView(buttons);
    cropButton = addButton(buttons, new Button(context), R.string.photo_crop_crop);
    stickerButton = addButton(buttons, new Button(context), R.string.photo_stickers);
    enhanceButton = addButton(buttons, new CheckBox(context), R.string.photo_enhance);
    slider = new SeekBar(context);
    addView(slider);
    // Crop and sticker buttons stay hidden until a controller makes them visible, as the sticker
    // controller does in its bind.
    setCropButtonVisibility(GONE);
    setStickerButtonVisibility(GONE);
  }

  private static <T extends TextView> T addButton(ViewGroup row, T button, int textId) {
    button.setText(textId);
    row.addView(button);
    return button;
  }

  /** Shows the photo with its crop and sticker buttons; the sticker editor opens over fragment. */
  public void bind(Uri photoUri, int width, int height, Fragment fragment) {
    // The sticker controller sets the photo on this view; the crop controller also gets the
    // photo's pixel size.
    stickerController.bind(this, photoUri, fragment);
    cropController.bind(this, photoUri, width, height);
  }

  /** Clips a photo shown in a frame like the crop dialog's to the crop (none: the whole photo). */
  public static void showCrop(View photo, @Nullable RectF crop) {
    // Null clip bounds remove any clipping, so the whole photo shows.
    Rect clip = null;
    if (crop != null) {
      clip = new Rect();
      // roundOut grows the rect to the whole pixels enclosing it, so (10.2, 5.7, 100.4, 80.1)
      // becomes (10, 5, 101, 81); the offset then moves it past the padding, giving (18, 13, 109,
      // 89) with padding 8.
      crop.roundOut(clip);
      clip.offset(photo.getPaddingLeft(), photo.getPaddingTop());
    }
    photo.setClipBounds(clip);
  }

  /** Puts the sticker over the photo in the middle of the crop, at its own size or smaller to fit. */
  public void addSticker(Sticker sticker) {
    RavenStickersGridImageView view = new RavenStickersGridImageView(getContext());
    view.setSticker(sticker);
    // CENTER_INSIDE keeps the image at its own size unless it is larger than the view, then
    // shrinks it to fit with its aspect kept.
    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    RectF crop = cropController.getCropRect();
    int padding = photo.getPaddingLeft();
    // Without a crop the sticker fills the frame inside the padding; with one it takes the crop's
    // rounded size at the crop's corner, so padding 8 and a 100 by 50 crop at (20, 30) give a 100
    // by 50 view with margins 28 left and 38 top.
    FrameLayout.LayoutParams params = crop == null
        ? new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        : new FrameLayout.LayoutParams(Math.round(crop.width()), Math.round(crop.height()));
    params.setMargins(padding + (crop == null ? 0 : Math.round(crop.left)),
        padding + (crop == null ? 0 : Math.round(crop.top)), padding, padding);
    // Added after the photo, so it draws above it and counts toward getIsPhotoModified.
    frame.addView(view, params);
  }

  @Override
  public void setCropOnClickListener(View.OnClickListener listener) {
    cropButton.setOnClickListener(listener);
  }

  @Override
  public void setCropButtonVisibility(int visibility) {
    cropButton.setVisibility(visibility);
  }

  @Override
  public void onCropChanged() {
    // The sticker controller keeps the crop, which may be null, for the sticker editor it opens.
    stickerController.setCropRect(cropController.getCropRect());
    showCrop(photo, cropController.getCropRect());
  }

  @Override
  public void setPhoto(Uri photoUri) {
    photo.setImageURI(photoUri, CALLER_CONTEXT);
  }

  @Override
  public boolean getIsPhotoModified() {
    // Child 0 is the photo, so more than one child means at least one sticker.
    return frame.getChildCount() > 1 || isEnhanced();
  }

  @Override
  public void revertPhoto() {
    // Removes every child after the photo; with no stickers the count is 0 and nothing goes.
    frame.removeViews(1, frame.getChildCount() - 1);
    clearEnhancement();
  }

  @Override
  public void setStickerButtonOnClickListener(View.OnClickListener clickListener) {
    stickerButton.setOnClickListener(clickListener);
  }

  @Override
  public void setStickerButtonVisibility(int visibility) {
    stickerButton.setVisibility(visibility);
  }

  @Override
  public void clearEnhancement() {
    enhanceButton.setChecked(false);
    // Unchecking fires any checked-change listener if the box was checked; the slider then goes
    // back to the stored initial value.
    slider.setProgress(initialAutoEnhanceValue);
  }

  @Override
  public void enableEnhancement() {
    enhanceButton.setChecked(true);
  }

  @Override
  public void disableEnhancement() {
    enhanceButton.setChecked(false);
  }

  @Override
  public boolean isEnhanced() {
    return enhanceButton.isChecked();
  }

  @Override
  public void setEnhanceButtonChecked(boolean checked) {
    enhanceButton.setChecked(checked);
  }

  @Override
  public void setEnhanceButtonEnabled(boolean enabled) {
    enhanceButton.setEnabled(enabled);
  }

  @Override
  public void setEnhanceButtonVisibility(int visibility) {
    enhanceButton.setVisibility(visibility);
  }

  @Override
  public void setEnhanceOnClickListener(View.OnClickListener listener) {
    enhanceButton.setOnClickListener(listener);
  }

  @Override
  public void setInitialAutoEnhanceValue(int value) {
    initialAutoEnhanceValue = value;
    slider.setProgress(value);
  }

  @Override
  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
    // Replaces any earlier listener, which also hears the setChecked calls made by the methods
    // above, not only taps.
    enhanceButton.setOnCheckedChangeListener(listener);
  }

  @Override
  public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
    slider.setOnSeekBarChangeListener(listener);
  }

  @Override
  public void setProgress(int progress) {
    // A programmatic change, reported to the seek-bar listener with fromUser false.
    slider.setProgress(progress);
  }

  @Override
  public void setSliderVisibility(int visibility) {
    slider.setVisibility(visibility);
  }
}
