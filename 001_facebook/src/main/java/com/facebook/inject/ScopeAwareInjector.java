package com.facebook.inject;

import android.content.Context;

/** The injector as seen from the current scope: it knows the context entered on this thread. */
public class ScopeAwareInjector {
  private final FbInjector injector;

  ScopeAwareInjector(FbInjector injector) {
    this.injector = injector;
  }

  public Context getContext() {
    return injector.getInjectorThreadStack().getContext();
  }

  /** Enters the application scope; the returned token is handed to exitScope. */
  public Object enterScope() {
    InjectorThreadStack stack = injector.getInjectorThreadStack();
    stack.pushInjector(injector);
    return stack;
  }

  public void exitScope(Object token) {
    ((InjectorThreadStack) token).popInjector();
  }
}
