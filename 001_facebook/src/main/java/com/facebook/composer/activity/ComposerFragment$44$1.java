/*
 * Handles the nearby regions fetched for implicit location. It refreshes the fragment's views
 * afterward in both the success and the failure case.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.ComposerEvent;
import com.facebook.location.GeoRegion;
import com.google.common.collect.ImmutableList;

class ComposerFragment$44$1 extends AbstractDisposableFutureCallback<ImmutableList<GeoRegion>> {
   final ComposerFragment$44 outer;

   ComposerFragment$44$1(ComposerFragment$44 outer) {
      this.outer = outer;
   }

   protected final void handleSuccess(ImmutableList<GeoRegion> regions) {
      // The implicit location is set only when the composition has no explicit location and the
      // quick-cam experiment does not suppress it. The suppress value falls back to false when it
      // is not set.
      if(!this.outer.fragment.composerModel.composition.hasLocation() && !this.outer.fragment.quickCamExperiment.getConfig().suppressImplicitLocation.getValue(false).booleanValue()) {
         this.outer.fragment.composerModel.composition.setImplicitLocation(GeoRegion.toImplicitLocation(regions));
         this.outer.fragment.dispatchEvent(ComposerEvent.ON_DATASET_CHANGE);
      }

      this.outer.fragment.updateViews();
   }

   protected final void handleFailure(Throwable error) {
      this.outer.fragment.updateViews();
   }
}
