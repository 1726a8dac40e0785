package com.facebook.base.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.facebook.inject.InjectableComponentWithContext;

/** The app's fragment: onFragmentCreate runs from onCreate, and views are found in its view. */
public class FbFragment extends Fragment implements InjectableComponentWithContext {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onFragmentCreate(savedInstanceState);
  }

  /** Called from onCreate, for injection and setup. */
  public void onFragmentCreate(Bundle savedInstanceState) {
  }

  public View findViewById(int id) {
    return getView().findViewById(id);
  }
}
