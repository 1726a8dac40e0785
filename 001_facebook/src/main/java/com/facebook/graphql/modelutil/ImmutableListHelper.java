package com.facebook.graphql.modelutil;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/** Lists read from a Parcel or a flat buffer as ImmutableLists. */
public final class ImmutableListHelper {
  private ImmutableListHelper() {
  }

  /** A null list gives an empty one. */
  public static <T> ImmutableList<T> toImmutableList(@Nullable List<? extends T> list) {
    return list == null ? ImmutableList.of() : ImmutableList.copyOf(list);
  }
}
