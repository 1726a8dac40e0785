/*
 * Wraps the data a server operation returned; the getter hands it back unchanged.
 */
package com.facebook.fbservice.service;

/** A server operation's result data. */
public class OperationResult {
  private final Object resultData;

  public OperationResult(Object resultData) {
    this.resultData = resultData;
  }

  public Object getResultData() {
    return resultData;
  }
}
