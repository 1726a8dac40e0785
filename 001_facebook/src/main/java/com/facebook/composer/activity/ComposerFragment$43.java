/*
 * Starts the implicit location setting check. It submits the inner task to the fragment's
 * background executor and returns a future for the setting, so the caller is not blocked while the
 * setting is read.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$43 implements Callable<ListenableFuture<Boolean>> {
   final ComposerFragment fragment;

   ComposerFragment$43(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   private ListenableFuture<Boolean> checkImplicitLocationSetting() {
      return this.fragment.backgroundExecutor.submit(new ComposerFragment$43$1(this));
   }

   public ListenableFuture<Boolean> call() {
      return this.checkImplicitLocationSetting();
   }
}
