/*
 * Declares the enhance controls such a view must offer: a toggle button with checked, enabled and
 * visibility state and a click listener, a slider with progress, visibility and listeners, an
 * initial auto-enhance value, and calls that switch the enhancement on or off, clear it or ask
 * whether it is applied.
 */
package com.facebook.photos.creativeediting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

/**
 * Interface for a view with controls for enhancing photos
 */
public interface EditablePhotoView {
  public void clearEnhancement();
  public void enableEnhancement();
  public void disableEnhancement();
  public boolean isEnhanced();
  public void setEnhanceButtonChecked(boolean checked);
  public void setEnhanceButtonEnabled(boolean enabled);
  public void setEnhanceButtonVisibility(int visibility);
  public void setEnhanceOnClickListener(View.OnClickListener listener);
  public void setInitialAutoEnhanceValue(int value);
  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);
  public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener);
  public void setProgress(int progress);
  public void setSliderVisibility(int visibility);
}
