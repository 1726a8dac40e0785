package com.facebook.feed.rows.core;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.inject.InjectorLike;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** Which binder each feed row view is bound by; one map for the process, like the recycle callback. */
@Singleton
public class ViewBindingsMap {
  private static final ViewBindingsMap instance = new ViewBindingsMap();
  private final Map<View, Binder> bindings = new WeakHashMap<>();

  public static ViewBindingsMap getInstance(InjectorLike injector) {
    return instance;
  }

  @Nullable
  public synchronized Binder getBinder(View view) {
    return bindings.get(view);
  }

  public synchronized void put(View view, Binder binder) {
    bindings.put(view, binder);
  }

  public synchronized void remove(View view) {
    bindings.remove(view);
  }
}
