/*
 * Sets a fixed GPS last known location (37.4845, -122.1477) on Robolectric's shadow
 * LocationManager for the test application. set() must run before code that reads that location.
 */
package com.facebook.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

/** The host's part for the device's location: a fixed last known GPS location. */
public final class HostLocation {
  private HostLocation() {
  }

  public static void set() {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(37.4845);
    location.setLongitude(-122.1477);
    shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
  }
}
