/*
 * Keeps one PropertyBag per Context in a shared weak map, and pushes or pops a context on a
 * thread's injector stack.
 */
package com.facebook.inject;

import android.content.Context;

import com.facebook.common.propertybag.PropertyBag;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Singleton;

/** The scope of one Context: its instances live in the context's property bag. */
@Singleton
public class ContextScope {
  /**
   * Weak keys let a bag go once its Context is otherwise unreachable.
   */
  private static final Map<Context, PropertyBag> bags = new WeakHashMap<>();

  /**
   * Synchronized because WeakHashMap is not thread-safe; the first call for a context creates its
   * bag, and later calls return that same bag.
   */
  public static synchronized PropertyBag getPropertyBag(Context context) {
    return bags.computeIfAbsent(context, c -> new PropertyBag());
  }

  public void enterContext(Context context, InjectorThreadStack stack) {
    stack.pushContext(context);
  }

  public static void exitContext(InjectorThreadStack stack) {
    stack.popContext();
  }
}
