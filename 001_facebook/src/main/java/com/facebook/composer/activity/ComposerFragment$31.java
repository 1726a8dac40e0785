/*
 * Passes the quick-cam close callback on to the fragment, which closes the quick camera.
 */
package com.facebook.composer.activity;

class ComposerFragment$31 implements ComposerQuickCamCloseController.CallBack {
   final ComposerFragment fragment;

   ComposerFragment$31(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onClose() {
      this.fragment.closeQuickCam();
   }
}
