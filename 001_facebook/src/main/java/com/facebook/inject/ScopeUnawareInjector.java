package com.facebook.inject;

/** An injector that builds instances without entering any scope. */
public interface ScopeUnawareInjector extends InjectorLike {
}
