/*
 * Wraps an array of binders in one binder whose setUp, bind and unbind each loop over the array in
 * its given order. The first binder therefore both binds and unbinds first.
 */
package com.facebook.feed.rows.core.binding;

import android.view.View;

/** Joins binders into one that runs each step of every binder, in order. */
public final class Binders {
  private Binders() {
  }

  /**
   * With no binders, every step does nothing.
   */
  @SafeVarargs
  public static <V extends View> Binder<V> combine(final Binder<? super V>... binders) {
    return new Binder<V>() {
      @Override
      public void setUp(BinderContext binderContext) {
        for (Binder<? super V> binder : binders) {
          binder.setUp(binderContext);
        }
      }

      @Override
      public void bind(V view) {
        for (Binder<? super V> binder : binders) {
          binder.bind(view);
        }
      }

      @Override
      public void unbind(V view) {
        for (Binder<? super V> binder : binders) {
          binder.unbind(view);
        }
      }
    };
  }
}
