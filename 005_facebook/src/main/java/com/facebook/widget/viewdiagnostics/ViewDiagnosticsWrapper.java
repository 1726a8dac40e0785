package com.facebook.widget.viewdiagnostics;

import android.view.View;

/** A view that wraps another to measure it; the wrapped view is the one that is bound. */
public interface ViewDiagnosticsWrapper {
  View getWrappedView();
}
