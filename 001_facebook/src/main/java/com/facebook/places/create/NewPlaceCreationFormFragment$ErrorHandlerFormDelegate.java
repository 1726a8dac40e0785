/*
 * Lets the place-creation error handler work on the form fragment: it reads and rewrites the name
 * field through this delegate, and duplicate-place choices go back to the fragment, which either
 * selects the existing place or records its id and retries creation.
 */
package com.facebook.places.create;

class NewPlaceCreationFormFragment$ErrorHandlerFormDelegate
  implements PlaceCreationErrorHandler$PlaceCreationFormDelegate
{
  final NewPlaceCreationFormFragment fragment;
  
  NewPlaceCreationFormFragment$ErrorHandlerFormDelegate(NewPlaceCreationFormFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void beginErrorHandling() {}
  
  @Override
  public final void endErrorHandling() {}
  
  @Override
  public final String getPlaceName()
  {
    return this.fragment.views.placeName.getText().toString();
  }
  
  @Override
  public final void setPlaceName(String placeName)
  {
    this.fragment.views.placeName.setText(placeName);
  }
  
  @Override
  public final void selectExistingPlace(long placeId, String placeName)
  {
    this.fragment.selectExistingPlace(placeId, placeName);
  }
  
  @Override
  public final void ignoreDuplicatePlace(long placeId)
  {
    // The id is recorded before retrying, so it is already in the fragment's set when
    // retryPlaceCreation runs.
    this.fragment.ignoredDuplicatePlaceIds.add(Long.valueOf(placeId));
    this.fragment.retryPlaceCreation();
  }
}
