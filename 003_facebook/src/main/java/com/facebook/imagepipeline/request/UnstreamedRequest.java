package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.operations.Operation;
import com.google.common.collect.ImmutableList;

/**
 * A request whose bytes are read whole and then run through its operations in turn, each getting
 * the one extra (such as a decode payload).
 */
public class UnstreamedRequest extends Request {
  private final Object extra;
  private final ImmutableList<Operation> operations;

  public UnstreamedRequest(Uri uri, Object extra, Operation... operations) {
    super(uri);
    this.extra = extra;
    this.operations = ImmutableList.copyOf(operations);
  }

  public Object getExtra() {
    return extra;
  }

  public ImmutableList<Operation> getOperations() {
    return operations;
  }
}
