/*
 * Keeps one thread's entered injectors and contexts in two separate stacks. When a stack is empty,
 * the root FbInjector or its application context stands in.
 */
package com.facebook.inject;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

/** One thread's injectors and contexts entered, innermost first. */
public class InjectorThreadStack {
  private final FbInjector root;
  private final Deque<InjectorLike> injectors = new ArrayDeque<>();
  private final Deque<Context> contexts = new ArrayDeque<>();

  InjectorThreadStack(FbInjector root) {
    this.root = root;
  }

  public InjectorLike getCurrentInjector() {
    return injectors.isEmpty() ? root : injectors.peek();
  }

  /** The innermost context entered, else the application's. */
  public Context getContext() {
    return contexts.isEmpty() ? root.getApplicationContext() : contexts.peek();
  }

  void pushInjector(InjectorLike injector) {
    injectors.push(injector);
  }

  void popInjector() {
    // ArrayDeque.pop throws NoSuchElementException on an empty stack, so every pop must match an
    // earlier push of the same kind.
    injectors.pop();
  }

  void pushContext(Context context) {
    contexts.push(context);
  }

  void popContext() {
    contexts.pop();
  }
}
