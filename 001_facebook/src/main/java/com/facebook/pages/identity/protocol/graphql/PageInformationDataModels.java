package com.facebook.pages.identity.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonProperty;

/** A page's information as the server gives it. */
public final class PageInformationDataModels {
  private PageInformationDataModels() {
  }

  /** A page's name and location. */
  public static class PageInformationDataModel {
    @JsonProperty("name")
    String name;

    @JsonProperty("location")
    LocationModel location;

    public String getName() {
      return name;
    }

    public LocationModel getLocation() {
      return location;
    }
  }

  /** A point on the map. */
  public static class LocationModel {
    @JsonProperty("latitude")
    double latitude;

    @JsonProperty("longitude")
    double longitude;

    public double getLatitude() {
      return latitude;
    }

    public double getLongitude() {
      return longitude;
    }
  }
}
