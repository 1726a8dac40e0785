/*
 * Lets a subclass override only bindView or unbindView, since bind and unbind are final and just
 * forward to them. setUp subscribes to nothing.
 */
package com.facebook.feed.rows.core.binding;

import android.view.View;

/** A binder whose steps do nothing unless overridden. */
public abstract class BaseBinder<V extends View> implements Binder<V> {
  @Override
  public void setUp(BinderContext binderContext) {
  }

  @Override
  public final void bind(V view) {
    bindView(view);
  }

  @Override
  public final void unbind(V view) {
    unbindView(view);
  }

  public void bindView(V view) {
  }

  public void unbindView(V view) {
  }
}
