package com.facebook.places.create;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** The place creation queries' answers. */
class PlaceCreationModels {
  /** A place, category or city: its id and name. */
  static class Item {
    public long id;
    public String name;
  }

  /** A list of categories or cities. */
  static class ItemList {
    public List<Item> items;
  }

  /** The created place's id, or the places of the same name near the location. */
  static class CreatePlaceResult {
    @JsonProperty("place_id")
    public long placeId;
    public List<Item> duplicates;
  }
}
