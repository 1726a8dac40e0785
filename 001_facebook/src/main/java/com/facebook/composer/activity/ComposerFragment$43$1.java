/*
 * Reads the implicit location setting and boxes it as a Boolean. It runs on the background
 * executor that the enclosing callable submits it to.
 */
package com.facebook.composer.activity;

import java.util.concurrent.Callable;

class ComposerFragment$43$1 implements Callable<Boolean> {
   final ComposerFragment$43 outer;

   ComposerFragment$43$1(ComposerFragment$43 outer) {
      this.outer = outer;
   }

   private Boolean isImplicitLocationEnabled() {
      return Boolean.valueOf(this.outer.fragment.implicitLocationSetting.isEnabled());
   }

   public Boolean call() {
      return this.isImplicitLocationEnabled();
   }
}
