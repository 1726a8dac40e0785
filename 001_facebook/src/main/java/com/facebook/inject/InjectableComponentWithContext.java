package com.facebook.inject;

import android.content.Context;

/** A component that injects its fields from its context's injector. */
public interface InjectableComponentWithContext {
  Context getContext();
}
