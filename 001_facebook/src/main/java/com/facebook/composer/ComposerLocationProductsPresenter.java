/*
 * Shows the location choice only once the device has a last-known GPS fix, and reports that fix to
 * the listener. It also turns each change of the radio group's checked button into a primary or
 * secondary selection call. Construct it first to attach the listener, then call start.
 */
package com.facebook.composer;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.RadioGroup;

import com.facebook.R;

/** Gets the device's location and offers the nearby area (primary) or the exact location (secondary). */
public class ComposerLocationProductsPresenter {
  /** Hears the location and the product chosen. */
  public interface Listener {
    void onLocationReceived(Location location);

    void onPrimaryProductSelected();

    void onSecondaryProductSelected();
  }

  private final RadioGroup products;
  private final Listener listener;

  public ComposerLocationProductsPresenter(RadioGroup products, Listener listener) {
    this.products = products;
    this.listener = listener;
    // Any checked id other than the primary button counts as the secondary product, including the
    // -1 a cleared group reports.
    products.setOnCheckedChangeListener((group, checkedId) -> {
      if (checkedId == R.id.composer_location_primary) {
        listener.onPrimaryProductSelected();
      } else {
        listener.onSecondaryProductSelected();
      }
    });
  }

  public void start() {
    // Reads only the cached GPS fix and asks for no updates. With no fix, the group stays as it
    // was and the listener hears nothing.
    Location location = ((LocationManager) products.getContext().getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    if (location != null) {
      products.setVisibility(View.VISIBLE);
      listener.onLocationReceived(location);
    }
  }
}
