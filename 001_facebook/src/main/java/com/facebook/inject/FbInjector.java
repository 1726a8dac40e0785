/*
 * Builds and hands out the app's objects by reflection from one shared injector. getInstance first
 * checks the singleton map, then a static getInstance(InjectorLike) factory that findFactory looks
 * up, then construct, which picks a constructor by its single parameter type. Objects of
 * @Singleton classes built by construct share that concurrent map with whatever getSingleton
 * stores. Each thread gets its own InjectorThreadStack on first use, and the scope classes push to
 * it and pop from it. The static get returns the FbInjector most recently constructed.
 */
package com.facebook.inject;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import javax.inject.Singleton;

/**
 * The app's one injector, created by the Application. A class's instance is built by the class's
 * own static getInstance(InjectorLike) where it has one, else by its constructor (one taking an
 * InjectorLike, a Context, or none); instances of @Singleton classes are cached.
 */
public class FbInjector implements ScopeUnawareInjector {
  /**
   * Each constructor call overwrites this, so get returns the last FbInjector built; volatile so
   * other threads see the new value.
   */
  private static volatile FbInjector instance;

  private final Context applicationContext;
  private final Map<Class<?>, Object> singletons = new ConcurrentHashMap<>();
  private final ThreadLocal<InjectorThreadStack> threadStacks;
  private final ScopeAwareInjector scopeAwareInjector;

  public FbInjector(Context context) {
    this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    // Each thread gets its own stack, created the first time that thread calls
    // getInjectorThreadStack.
    this.threadStacks = ThreadLocal.withInitial(() -> new InjectorThreadStack(this));
    this.scopeAwareInjector = new ScopeAwareInjector(this);
    instance = this;
  }

  /** The injector that the Application created. */
  public static FbInjector get(Context context) {
    return instance;
  }

  public Context getApplicationContext() {
    return applicationContext;
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getInstance(Class<T> type) {
    // A cached singleton comes back without any reflection; types never cached go through the
    // whole lookup on every call.
    Object cached = singletons.get(type);
    if (cached != null) {
      return (T) cached;
    }
    try {
      Method factory = findFactory(type);
      if (factory != null) {
        // Factory results are returned as they are: they are not put in the singleton map and get
        // no setInjector call.
        return (T) factory.invoke(null, this);
      }
      T made = construct(type);
      // A delegate receives this injector before it is cached, so no caller can see one without
      // it.
      if (made instanceof InjectorDelegate) {
        ((InjectorDelegate) made).setInjector(this);
      }
      if (type.isAnnotationPresent(Singleton.class)) {
        // If another thread cached the type first, its object wins and the one just built is
        // dropped, so all callers share one instance.
        Object earlier = singletons.putIfAbsent(type, made);
        return earlier != null ? (T) earlier : made;
      }
      return made;
    } catch (InvocationTargetException e) {
      // Caught before its supertype below, so an exception thrown inside a factory or constructor
      // is reported by its own cause, not by the reflection wrapper.
      throw new ProvisioningException("Could not build " + type.getName() + ": " + e.getCause(), e.getCause());
    } catch (ReflectiveOperationException e) {
      throw new ProvisioningException("Could not build " + type.getName() + ": " + e, e);
    }
  }

  private static Method findFactory(Class<?> type) {
    try {
      // Only a method declared on the type itself is found, not an inherited one; with none,
      // construct is used.
      Method factory = type.getDeclaredMethod("getInstance", InjectorLike.class);
      // The return type must be the type or a subtype of it, so the cast in getInstance holds.
      if (!Modifier.isStatic(factory.getModifiers()) || !type.isAssignableFrom(factory.getReturnType())) {
        return null;
      }
      factory.setAccessible(true);
      return factory;
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  private <T> T construct(Class<T> type) throws ReflectiveOperationException {
    // getDeclaredConstructors has no fixed order, so a class with both an injector constructor and
    // a Context constructor may get either one.
    for (Constructor<?> constructor : type.getDeclaredConstructors()) {
      Class<?>[] parameters = constructor.getParameterTypes();
      // Matches a single parameter of any type an FbInjector can be passed as, such as
      // InjectorLike, ScopeUnawareInjector or Object.
      if (parameters.length == 1 && parameters[0].isAssignableFrom(FbInjector.class)) {
        constructor.setAccessible(true);
        return type.cast(constructor.newInstance(this));
      }
      if (parameters.length == 1 && parameters[0] == Context.class) {
        constructor.setAccessible(true);
        return type.cast(constructor.newInstance(applicationContext));
      }
    }
    // Without a matching one-parameter constructor, a no-argument one is required; otherwise the
    // NoSuchMethodException becomes a ProvisioningException.
    Constructor<T> constructor = type.getDeclaredConstructor();
    constructor.setAccessible(true);
    return constructor.newInstance();
  }

  /** The cached instance of a singleton, built by the factory on first use. */
  public <T> T getSingleton(Class<T> type, Supplier<T> factory) {
    Object cached = singletons.get(type);
    if (cached == null) {
      // The factory runs outside any lock, so threads that race may each build one; putIfAbsent
      // keeps whichever was stored first, and every caller gets that one.
      Object made = factory.get();
      cached = singletons.putIfAbsent(type, made);
      cached = cached != null ? cached : made;
    }
    return type.cast(cached);
  }

  @Override
  public InjectorLike getApplicationInjector() {
    return this;
  }

  @Override
  public FbInjector getFbInjector() {
    return this;
  }

  public ScopeAwareInjector getScopeAwareInjector() {
    return scopeAwareInjector;
  }

  public ScopeUnawareInjector getScopeUnawareInjector() {
    return this;
  }

  /** This thread's stack of injectors and contexts entered. */
  public InjectorThreadStack getInjectorThreadStack() {
    return threadStacks.get();
  }
}
