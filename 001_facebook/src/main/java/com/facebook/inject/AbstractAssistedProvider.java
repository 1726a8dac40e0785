package com.facebook.inject;

/** A provider whose get takes the caller's arguments; it acts as the injector that built it. */
public abstract class AbstractAssistedProvider<T> extends InjectorDelegate {
}
