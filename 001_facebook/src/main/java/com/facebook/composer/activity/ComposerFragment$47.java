/*
 * Requests an Open Graph robotext preview for the captured action type and properties. It passes
 * the app attribution read from the model when call runs and returns the controller's future
 * unchanged.
 */
package com.facebook.composer.activity;

import com.facebook.fbservice.service.OperationResult;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$47 implements Callable<ListenableFuture<OperationResult>> {
   final ComposerFragment fragment;
   final String actionType;
   final String actionProperties;

   ComposerFragment$47(ComposerFragment fragment, String actionType, String actionProperties) {
      this.fragment = fragment;
      this.actionType = actionType;
      this.actionProperties = actionProperties;
   }

   private ListenableFuture<OperationResult> fetchPreview() {
      return this.fragment.robotextController.fetchRobotextPreview(this.actionType, this.actionProperties, this.fragment.composerModel.appAttribution);
   }

   public ListenableFuture<OperationResult> call() {
      return this.fetchPreview();
   }
}
