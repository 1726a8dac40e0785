/*
 * Requests the app name for the app ID in the fragment's current app attribution and returns the
 * service's future. The ID is read when call runs, not when this object is constructed.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$45 implements Callable<ListenableFuture<String>> {
   final ComposerFragment fragment;

   ComposerFragment$45(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   private ListenableFuture<String> requestAppName() {
      return this.fragment.composerService.fetchAppName(this.fragment.composerModel.appAttribution.getAppId());
   }

   public ListenableFuture<String> call() {
      return this.requestAppName();
   }
}
