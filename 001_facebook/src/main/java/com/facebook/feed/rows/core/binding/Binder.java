package com.facebook.feed.rows.core.binding;

import android.view.View;

/** Binds one row's model to the views it is shown in: set up once, then bound and unbound per view. */
public interface Binder<V extends View> {
  void setUp(BinderContext binderContext);

  void bind(V view);

  void unbind(V view);
}
