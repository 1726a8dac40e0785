/*
 * Holds one value, fixed at creation through of(), which is the only way in because the
 * constructor is private.
 */
package com.facebook.common.util;

/** The result of a pipeline operation. */
public class ResultWithExtra<T> {
  private final T result;

  private ResultWithExtra(T result) {
    this.result = result;
  }

  public static <T> ResultWithExtra<T> of(T result) {
    return new ResultWithExtra<>(result);
  }

  public T getResult() {
    return result;
  }
}
