package com.facebook.feed.rows.core;

import android.content.Context;
import android.view.View;

/** Makes the view of one kind of feed row. */
public abstract class ViewType<V extends View> {
  public abstract V createView(Context context);
}
