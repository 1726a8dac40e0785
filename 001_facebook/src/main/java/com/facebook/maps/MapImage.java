package com.facebook.maps;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.R;

/** A static map centred on a location; the map renderer is a plain placeholder image. */
public class MapImage extends ImageView {
  public MapImage(Context context, AttributeSet attrs) {
    super(context, attrs);
    setImageResource(R.drawable.map_placeholder);
  }

  public void setCenter(Location center) {
    setContentDescription(getContext().getString(R.string.map_image_center, center.getLatitude(), center.getLongitude()));
  }
}
