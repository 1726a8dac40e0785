package com.facebook.composer.lifeevent.type;

import android.view.View;

import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

/** Cancel (button 1) hides the keyboard and closes the picker with no type chosen. */
class TitleBarButtonListener extends FbTitleBar.OnToolbarButtonListener {
  final ComposerLifeEventTypeFragment fragment;

  TitleBarButtonListener(ComposerLifeEventTypeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onButtonClicked(View view, TitleBarButtonSpec spec) {
    if (spec.id == 1) {
      fragment.hideKeyboard();
      fragment.getActivity().finish();
    }
  }
}
