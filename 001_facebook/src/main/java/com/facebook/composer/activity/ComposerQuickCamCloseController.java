package com.facebook.composer.activity;

import java.util.function.BooleanSupplier;

/** Back while the quick camera is open closes it. */
public class ComposerQuickCamCloseController {
  /** Closes the camera. */
  public interface CallBack {
    void onClose();
  }

  private final CallBack callBack;
  private final BooleanSupplier isOpen;

  public ComposerQuickCamCloseController(CallBack callBack, BooleanSupplier isOpen) {
    this.callBack = callBack;
    this.isOpen = isOpen;
  }

  public boolean onBackPressed() {
    if (!isOpen.getAsBoolean()) {
      return false;
    }
    callBack.onClose();
    return true;
  }
}
