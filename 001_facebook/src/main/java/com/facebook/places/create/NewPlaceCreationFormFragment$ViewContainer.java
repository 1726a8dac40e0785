/*
 * Looks up the form's views once from the inflated layout and holds them, so the fragment and its
 * helpers reach fields such as the place name through this container instead of searching the view
 * tree again.
 */
package com.facebook.places.create;

import android.view.View;
import android.widget.CheckBox;

import com.facebook.R;
import com.facebook.common.util.FindViewUtil;
import com.facebook.maps.MapImage;
import com.facebook.resources.ui.FbEditText;
import com.facebook.resources.ui.FbTextView;

class NewPlaceCreationFormFragment$ViewContainer
{
  final NewPlaceCreationFormFragment fragment;
  public final FbEditText placeName;
  public final FbEditText streetAddress;
  public final FbEditText zipCode;
  public final FbTextView categoryText;
  public final FbTextView city;
  public final CheckBox currentlyThereCheckBox;
  public final MapImage mapImage;
  public final View pinOverlay;
  
  /**
   * The view must be the root that holds every listed id. Each lookup except the pin overlay is
   * cast to its widget type, so an id that points at another view type fails here with a
   * ClassCastException.
   */
  NewPlaceCreationFormFragment$ViewContainer(NewPlaceCreationFormFragment fragment, View view)
  {
    this.fragment = fragment;
    this.placeName = ((FbEditText)FindViewUtil.findViewById(view, R.id.place_name));
    this.streetAddress = ((FbEditText)FindViewUtil.findViewById(view, R.id.place_street_address));
    this.zipCode = ((FbEditText)FindViewUtil.findViewById(view, R.id.place_zip_code));
    this.categoryText = ((FbTextView)FindViewUtil.findViewById(view, R.id.place_category_text));
    this.city = ((FbTextView)FindViewUtil.findViewById(view, R.id.place_city));
    this.currentlyThereCheckBox = ((CheckBox)FindViewUtil.findViewById(view, R.id.place_creation_im_currently_there_checkbox));
    this.mapImage = ((MapImage)FindViewUtil.findViewById(view, R.id.map_image));
    this.pinOverlay = FindViewUtil.findViewById(view, R.id.static_pin_overlay);
  }
}
