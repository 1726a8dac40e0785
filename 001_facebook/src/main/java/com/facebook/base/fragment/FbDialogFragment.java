package com.facebook.base.fragment;

import android.app.DialogFragment;
import android.view.View;

import com.facebook.inject.InjectableComponentWithContext;

/** The app's dialog fragment; views are found in its view. */
public class FbDialogFragment extends DialogFragment implements InjectableComponentWithContext {
  public View findViewById(int id) {
    return getView().findViewById(id);
  }
}
