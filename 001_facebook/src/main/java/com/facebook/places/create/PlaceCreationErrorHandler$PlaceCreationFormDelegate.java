package com.facebook.places.create;

/** What the place creation error handler may do to the form. */
interface PlaceCreationErrorHandler$PlaceCreationFormDelegate {
  void beginErrorHandling();

  void endErrorHandling();

  String getPlaceName();

  void setPlaceName(String placeName);

  void selectExistingPlace(long placeId, String placeName);

  void ignoreDuplicatePlace(long placeId);
}
