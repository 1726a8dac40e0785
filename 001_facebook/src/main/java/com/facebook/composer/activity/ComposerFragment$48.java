/*
 * Handles the robotext preview result. On success, the result data is handed to the robotext
 * controller and the views are refreshed; a service exception is reported as a preview failure.
 */
package com.facebook.composer.activity;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.platform.opengraph.model.OpenGraphActionRobotext;

class ComposerFragment$48 extends OperationResultFutureCallback {
   final ComposerFragment fragment;

   ComposerFragment$48(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   protected final void handleSuccess(OperationResult result) {
      this.onRobotextFetched(result);
   }

   protected final void handleServiceException(ServiceException error) {
      ComposerFragment.reportError(this.fragment, error, "Failed to generate preview for user.");
   }

   private void onRobotextFetched(OperationResult result) {
      // The cast requires the operation's result data to be robotext; any other type throws
      // ClassCastException here.
      OpenGraphActionRobotext robotext = (OpenGraphActionRobotext)result.getResultData();
      this.fragment.robotextController.setRobotext(robotext);
      this.fragment.updateViews();
   }
}
