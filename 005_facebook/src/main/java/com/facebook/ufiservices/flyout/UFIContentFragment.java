package com.facebook.ufiservices.flyout;

import android.view.View;

import com.facebook.fbui.draggable.Direction;

/** A page shown in the flyout container. */
public interface UFIContentFragment {
  boolean isPerfTrackingEnabled();

  void onFragmentVisible();

  void onFragmentHidden();

  /** Whether the page handles a drag in the direction at this point, rather than the flyout. */
  boolean canScrollInDirection(float x, float y, Direction direction);

  View getComposerView();

  void addFooterView(View footerView);

  String getPerfMarkerName();
}
