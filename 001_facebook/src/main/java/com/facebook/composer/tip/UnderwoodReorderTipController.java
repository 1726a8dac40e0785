package com.facebook.composer.tip;

import android.view.View;

/** Shows the reorder tip while it may; a tap hides it. */
public class UnderwoodReorderTipController {
  /** Decides on the tip and hears it shown and hidden. */
  public interface UnderwoodTipListener {
    void onTipShown();

    void onTipHidden();

    boolean canShowTip();

    boolean hasReorderableItems();
  }

  private final View tipView;
  private final UnderwoodTipListener listener;

  public UnderwoodReorderTipController(View tipView, UnderwoodTipListener listener) {
    this.tipView = tipView;
    this.listener = listener;
    tipView.setOnClickListener(v -> hide());
  }

  public void refresh() {
    if (!listener.canShowTip() || !listener.hasReorderableItems()) {
      hide();
    } else if (tipView.getVisibility() != View.VISIBLE) {
      tipView.setVisibility(View.VISIBLE);
      listener.onTipShown();
    }
  }

  private void hide() {
    if (tipView.getVisibility() == View.VISIBLE) {
      tipView.setVisibility(View.GONE);
      listener.onTipHidden();
    }
  }
}
