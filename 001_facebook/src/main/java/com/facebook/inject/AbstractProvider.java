package com.facebook.inject;

import javax.inject.Provider;

/** A provider bound to the injector that built it; subclasses compute the value in provide(). */
public abstract class AbstractProvider<T> extends InjectorDelegate implements Provider<T> {
  public abstract Object provide();

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    return (T) provide();
  }
}
