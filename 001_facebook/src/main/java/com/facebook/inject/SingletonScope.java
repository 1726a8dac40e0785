package com.facebook.inject;

import javax.inject.Singleton;

/** The scope that singletons are built in: the application injector on this thread's stack. */
@Singleton
public class SingletonScope {
  private final FbInjector injector;

  SingletonScope(FbInjector injector) {
    this.injector = injector;
  }

  public InjectorThreadStack enterScope() {
    InjectorThreadStack stack = injector.getInjectorThreadStack();
    stack.pushInjector(injector);
    return stack;
  }

  public static void exitScope(InjectorThreadStack stack) {
    stack.popInjector();
  }
}
