package com.facebook.location;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** A named region with its radius. */
public class GeoRegion {
  @JsonProperty("name")
  String name;

  @JsonProperty("radius_meters")
  double radiusMeters;

  /** The smallest region's name, null for none. */
  public static String toImplicitLocation(ImmutableList<GeoRegion> regions) {
    GeoRegion smallest = null;
    for (GeoRegion region : regions) {
      if (smallest == null || region.radiusMeters < smallest.radiusMeters) {
        smallest = region;
      }
    }
    return smallest == null ? null : smallest.name;
  }
}
