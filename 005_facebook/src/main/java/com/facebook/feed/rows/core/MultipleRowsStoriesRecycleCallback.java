/*
 * Unbinds feed row views when the list recycles them. recycle unwraps a diagnostics wrapper, asks
 * the shared view-bindings map for the view's binder and calls unbind on it. The same path is
 * reachable as a Guava Function through apply and as an AbsListView recycler listener. One
 * process-wide instance is built lazily from the application injector.
 */
package com.facebook.feed.rows.core;

import android.view.View;
import android.widget.AbsListView;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.widget.viewdiagnostics.ViewDiagnosticsWrapper;
import com.google.common.base.Function;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MultipleRowsStoriesRecycleCallback implements Function<View, Void> {
  private static volatile MultipleRowsStoriesRecycleCallback instance = null;
  private final ViewBindingsMap viewBindingsMap;

  private static MultipleRowsStoriesRecycleCallback createInstance(InjectorLike injector) {
    return new MultipleRowsStoriesRecycleCallback(ViewBindingsMap.getInstance(injector));
  }

  @Override
  public Void apply(View view) {
    return recycle(view);
  }

  @Inject
  public MultipleRowsStoriesRecycleCallback(ViewBindingsMap viewBindingsMap) {
    this.viewBindingsMap = viewBindingsMap;
  }

  /**
   * If the instance does not exist yet and injector is null, nothing is built and null is
   * returned; a later call with an injector still creates it.
   */
  public static MultipleRowsStoriesRecycleCallback getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MultipleRowsStoriesRecycleCallback.class) {
        if (instance == null) {
          if (injector != null) {
            ScopeSet scopeSet = ScopeSet.getInstance();
            byte previousScope = scopeSet.enterDefaultScope();
            try {
              // Creation runs inside the default and singleton scopes with the application
              // injector. Both scopes are exited in finally blocks, even if construction throws.
              InjectorThreadStack stack = injector.getInstance(SingletonScope.class).enterScope();
              try {
                instance = MultipleRowsStoriesRecycleCallback.createInstance(injector.getApplicationInjector());
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              scopeSet.exitScope(previousScope);
            }
          }
        }
      }
    }
    return instance;
  }

  public final Void recycle(@Nullable View view) {
    // The lookup uses the view inside the diagnostics wrapper rather than the wrapper itself.
    if (view instanceof ViewDiagnosticsWrapper) {
      view = ((ViewDiagnosticsWrapper) view).getWrappedView();
    }
    Binder binder = this.viewBindingsMap.getBinder(view);
    // Views with no recorded binder are left untouched.
    if (binder != null) {
      binder.unbind(view);
    }
    return null;
  }

  public final AbsListView.RecyclerListener getRecyclerListener() {
    // Each call returns a new listener, and every one forwards to recycle on this instance.
    return new AbsListView.RecyclerListener() {
      @Override
      public void onMovedToScrapHeap(View view) {
        MultipleRowsStoriesRecycleCallback.this.recycle(view);
      }
    };
  }
}
