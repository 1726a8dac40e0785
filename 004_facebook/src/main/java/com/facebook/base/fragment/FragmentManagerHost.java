package com.facebook.base.fragment;

import android.app.FragmentManager;

/** An activity whose fragment manager shows the dialogs that its views open. */
public interface FragmentManagerHost {
  FragmentManager getHostFragmentManager();
}
