/*
 * A subclass fixes T by extending ModelCreator<SomeModel>. The constructor reads that type
 * argument from the subclass's generic superclass and caches T's (Parcel, byte) constructor, which
 * createFromParcel calls with 0.
 */
package com.facebook.graphql.modelutil;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;

import lombok.SneakyThrows;

/** The Parcel creator of the model T, its type argument: it calls T's (Parcel, byte) constructor. */
public abstract class ModelCreator<T> implements Parcelable.Creator<T> {
  private final Constructor<T> constructor;

  @SneakyThrows
  @SuppressWarnings("unchecked")
  protected ModelCreator() {
    // This needs ModelCreator to be the direct superclass with a concrete type argument; otherwise
    // the ParameterizedType cast fails.
    Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    constructor = type.getDeclaredConstructor(Parcel.class, byte.class);
    // This allows a non-public constructor to be called.
    constructor.setAccessible(true);
  }

  @Override
  @SneakyThrows
  public T createFromParcel(Parcel parcel) {
    return constructor.newInstance(parcel, (byte) 0);
  }

  @Override
  @SuppressWarnings("unchecked")
  public T[] newArray(int size) {
    return (T[]) Array.newInstance(constructor.getDeclaringClass(), size);
  }
}
