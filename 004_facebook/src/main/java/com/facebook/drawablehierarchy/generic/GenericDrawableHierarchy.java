package com.facebook.drawablehierarchy.generic;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** What an image view shows, and where. */
public class GenericDrawableHierarchy {
  private final ImageView view;

  public GenericDrawableHierarchy(ImageView view) {
    this.view = view;
  }

  /** The shown image's rectangle in the view's content area (padding left out); empty if none. */
  public void getImageBounds(RectF out) {
    Drawable drawable = view.getDrawable();
    if (drawable == null) {
      out.setEmpty();
      return;
    }
    out.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    view.getImageMatrix().mapRect(out);
  }
}
