package com.facebook.widget;

import android.view.View;
import android.view.ViewStub;

/** A view that is inflated from its stub the first time it is asked for. */
public class LazyView<T extends View> {
  /** Told of the view once it is inflated. */
  public interface OnInflateRunner {
    void onInflate(View view);
  }

  private final ViewStub stub;
  private final OnInflateRunner onInflateRunner;
  private T view;

  public LazyView(ViewStub stub, OnInflateRunner onInflateRunner) {
    this.stub = stub;
    this.onInflateRunner = onInflateRunner;
  }

  public boolean isInflated() {
    return view != null;
  }

  @SuppressWarnings("unchecked")
  public T get() {
    if (view == null) {
      view = (T) stub.inflate();
      onInflateRunner.onInflate(view);
    }
    return view;
  }
}
