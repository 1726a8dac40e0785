package com.facebook.photos.creativeediting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import javax.annotation.Nullable;

/**
 * The crop box over a photo. A drag moves the box's corner nearest to where it began, within the
 * image and no smaller than MIN_SIZE; each change is reported in the view's coordinates.
 */
public class CropOverlayView extends View {
  private static final float MIN_SIZE = 24;

  /** Told the crop box after each change. */
  public interface OnCropChangeListener {
    void onCropChange(RectF newCrop);
  }

  private final Paint paint = new Paint();
  private final RectF imageBounds = new RectF();
  private final RectF crop = new RectF();
  @Nullable
  private OnCropChangeListener listener;
  private boolean active;
  private boolean dragLeft;
  private boolean dragTop;

  public CropOverlayView(Context context) {
    super(context);
  }

  public void setOnCropChangeListener(OnCropChangeListener listener) {
    this.listener = listener;
  }

  /** Starts inactive: the whole image is the crop and no box is drawn. */
  public void initialize() {
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(4);
    paint.setColor(Color.YELLOW);
    active = false;
  }

  /** A given crop box is reported back as it is; without one the crop is the whole image. */
  public void setBounds(RectF imageBounds, RectF viewBounds, @Nullable RectF cropBox) {
    this.imageBounds.set(imageBounds);
    crop.set(cropBox != null ? cropBox : imageBounds);
    if (cropBox != null) {
      report();
    }
    invalidate();
  }

  /** Shows the box and reports it. */
  public void activate() {
    active = true;
    report();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (active) {
      canvas.drawRect(crop, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = Math.max(imageBounds.left, Math.min(event.getX(), imageBounds.right));
    float y = Math.max(imageBounds.top, Math.min(event.getY(), imageBounds.bottom));
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      dragLeft = Math.abs(x - crop.left) < Math.abs(x - crop.right);
      dragTop = Math.abs(y - crop.top) < Math.abs(y - crop.bottom);
      return true;
    }
    if (dragLeft) {
      crop.left = Math.min(x, crop.right - MIN_SIZE);
    } else {
      crop.right = Math.max(x, crop.left + MIN_SIZE);
    }
    if (dragTop) {
      crop.top = Math.min(y, crop.bottom - MIN_SIZE);
    } else {
      crop.bottom = Math.max(y, crop.top + MIN_SIZE);
    }
    activate();
    return true;
  }

  private void report() {
    if (listener != null) {
      listener.onCropChange(new RectF(crop));
    }
  }
}
