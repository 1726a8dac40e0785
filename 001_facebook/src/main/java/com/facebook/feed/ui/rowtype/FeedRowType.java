package com.facebook.feed.ui.rowtype;

import com.facebook.feed.rows.core.ViewType;

/** A feed row's type: the part definition that makes it and the type of its view. */
public abstract class FeedRowType {
  public abstract Class<?> getPartDefinitionClass();

  public abstract ViewType<?> getViewType();
}
