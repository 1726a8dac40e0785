/*
 * Receives location results and product choices from the location products presenter and writes
 * them into the fragment's state and composer model.
 */
package com.facebook.composer.activity;

import android.location.Location;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerLocationProductsPresenter;
import com.facebook.composer.publish.common.ComposerLocation;

class ComposerFragment$32 implements ComposerLocationProductsPresenter.Listener {
   final ComposerFragment fragment;

   ComposerFragment$32(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onLocationReceived(Location location) {
      // The raw location is kept on the fragment and converted into the model before
      // onLocationUpdated runs, so that step already sees the new model.
      this.fragment.lastLocation = location;
      this.fragment.composerModel = this.fragment.composerModel.toBuilder().setLocation(ComposerLocation.fromLocation(location)).build();
      ComposerFragment.onLocationUpdated(this.fragment, location);
   }

   public final void onPrimaryProductSelected() {
      // Index 0 marks the primary product and index 1 the secondary. Both paths rebuild the model
      // and then fire ON_DATASET_CHANGE so that dependent views refresh.
      this.fragment.composerModel = this.fragment.composerModel.toBuilder().setLocationProductIndex(Integer.valueOf(0)).build();
      this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
   }

   public final void onSecondaryProductSelected() {
      this.fragment.composerModel = this.fragment.composerModel.toBuilder().setLocationProductIndex(Integer.valueOf(1)).build();
      this.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
   }
}
