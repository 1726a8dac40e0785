/*
 * Keeps one state object per key for a Context; the key's createState makes it on first use, and
 * the same object is returned after that. getInstance stores the map itself in the Context's
 * property bag, so each Context gets a single map.
 */
package com.facebook.feed.rows.core.persistence;

import com.facebook.common.propertybag.PropertyBag;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

/** State kept for a Context (a feed screen) under keys, made by the key on first use. */
@ContextScoped
public class ContextStateMap {
  private final Map<ContextStateKey<?>, Object> states = new HashMap<>();

  public static ContextStateMap getInstance(InjectorLike injector) {
    PropertyBag bag = ContextScope.getPropertyBag(injector.getFbInjector().getScopeAwareInjector().getContext());
    // Locking the bag makes the check and the set one step, so two threads cannot each create a
    // map for the same Context.
    synchronized (bag) {
      ContextStateMap map = (ContextStateMap) bag.getProperty(ContextStateMap.class);
      if (map == null) {
        bag.setProperty(ContextStateMap.class, map = new ContextStateMap());
      }
      return map;
    }
  }

  @SuppressWarnings("unchecked")
  public synchronized <T> T getState(ContextStateKey<T> key) {
    // computeIfAbsent with the synchronized method calls createState once per key. Keys compare by
    // their own equals, so a single key object such as ScrollStateKey.INSTANCE always finds the
    // same state.
    return (T) states.computeIfAbsent(key, ContextStateKey::createState);
  }
}
