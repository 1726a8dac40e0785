package com.facebook.inject;

/**
 * Base of the providers: the injector hands itself over when it builds one, so that a provider
 * can act as an injector.
 */
abstract class InjectorDelegate implements InjectorLike {
  private InjectorLike injector;

  void setInjector(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public <T> T getInstance(Class<T> type) {
    return injector.getInstance(type);
  }

  @Override
  public InjectorLike getApplicationInjector() {
    return injector.getApplicationInjector();
  }

  @Override
  public FbInjector getFbInjector() {
    return injector.getFbInjector();
  }
}
