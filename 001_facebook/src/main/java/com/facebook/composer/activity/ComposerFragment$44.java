/*
 * Runs once the implicit location setting is known. If the setting is enabled, it starts the
 * nearby-regions fetch for the captured location through the task manager, and the inner callback
 * receives the regions. A disabled setting does nothing, and a failed check is reported as a soft
 * error.
 */
package com.facebook.composer.activity;

import android.location.Location;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.tasks.ComposerTaskId;

class ComposerFragment$44 extends AbstractDisposableFutureCallback<Boolean> {
   final ComposerFragment fragment;
   final Location location;

   ComposerFragment$44(ComposerFragment fragment, Location location) {
      this.fragment = fragment;
      this.location = location;
   }

   protected final void handleSuccess(Boolean enabled) {
      if(enabled.booleanValue()) {
         this.fragment.taskManager.runTask(ComposerTaskId.FETCH_NEARBY_REGIONS, this.fragment.composerService.fetchNearbyRegions(this.location), new ComposerFragment$44$1(this));
      }

   }

   protected final void handleFailure(Throwable error) {
      this.fragment.errorReporter.reportSoftError("composer_implicit_location", "Could not fetch implicit location setting", error);
   }
}
