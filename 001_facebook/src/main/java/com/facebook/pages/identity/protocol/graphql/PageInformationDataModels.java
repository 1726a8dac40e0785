package com.facebook.pages.identity.protocol.graphql;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonUnwrapped;

/** A page's information as the server gives it. */
public final class PageInformationDataModels {
  private PageInformationDataModels() {
  }

  /** A page's name and location. */
  public static class PageInformationDataModel {
    @JsonProperty("name")
    String name;

    @JsonUnwrapped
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
