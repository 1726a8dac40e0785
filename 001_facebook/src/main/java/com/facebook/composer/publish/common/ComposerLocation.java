/*
 * Keeps a latitude and longitude pair taken from an Android location. fromLocation is the public
 * way to build one, as the constructor is package-private.
 */
package com.facebook.composer.publish.common;

import android.location.Location;

/** Where the viewer is as the post is written. */
public class ComposerLocation {
  public final double latitude;
  public final double longitude;

  ComposerLocation(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public static ComposerLocation fromLocation(Location location) {
    return new ComposerLocation(location.getLatitude(), location.getLongitude());
  }
}
