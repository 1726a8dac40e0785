package com.facebook.feed.rows.core.parts;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.ui.rowtype.FeedRowType;

/** One kind of feed row: which models it shows, their binders and the row's type. */
public interface SinglePartDefinition<M, V extends View> {
  boolean isApplicableTo(Object model);

  Binder createBinder(Object model);

  FeedRowType getRowType();
}
