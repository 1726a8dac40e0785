package com.facebook.inject;

/** What the app's classes ask an injector for. */
public interface InjectorLike {
  /** The class's instance: built by its static getInstance(InjectorLike), else its constructor. */
  <T> T getInstance(Class<T> type);

  /** The injector that singletons are built from. */
  InjectorLike getApplicationInjector();

  /** The injector behind this one, with its scope machinery. */
  FbInjector getFbInjector();
}
