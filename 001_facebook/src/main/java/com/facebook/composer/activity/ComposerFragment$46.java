/*
 * Receives the fetched app name. A failed fetch, or a null or empty name, is reported as an error.
 * Otherwise the attribution is rebuilt with the name and then shown.
 */
package com.facebook.composer.activity;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.common.util.TriState;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.google.common.base.Strings;

class ComposerFragment$46 extends AbstractDisposableFutureCallback<String> {
   final ComposerFragment fragment;

   ComposerFragment$46(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   protected final void handleSuccess(String appName) {
      this.onAppNameFetched(appName);
   }

   protected final void handleFailure(Throwable error) {
      ComposerFragment.reportError(this.fragment, error, "Failed to get app name.");
   }

   private void onAppNameFetched(String appName) {
      if(Strings.isNullOrEmpty(appName)) {
         ComposerFragment.reportError(this.fragment, null, "Failed to get app name.");
      } else {
         // Keeps the existing app ID and key hash and swaps in only the name, then rebuilds the
         // model with the new attribution.
         ComposerAppAttribution attribution = new ComposerAppAttribution(this.fragment.composerModel.appAttribution.getAppId(), appName, this.fragment.composerModel.appAttribution.getAppKeyHash());
         this.fragment.composerModel = this.fragment.composerModel.toBuilder().setAppAttribution(attribution).build();
         // When the gatekeeper is YES, the footer controller refreshes; for any other value, the
         // other controller is given the name. Either controller may be absent, so each is
         // null-checked, and the views update regardless.
         if(this.fragment.appAttributionGatekeeper.get() != TriState.YES) {
            if(this.fragment.appAttributionController != null) {
               this.fragment.appAttributionController.setAppName(appName);
            }
         } else if(this.fragment.appAttributionFooterController != null) {
            this.fragment.appAttributionFooterController.refresh();
         }

         this.fragment.updateViews();
      }
   }
}
