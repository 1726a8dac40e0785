/*
 * Sends any title bar button click to the fragment's onTitleBarButtonClicked, ignoring which view
 * and button spec were clicked.
 */
package com.facebook.composer.activity;

import android.view.View;

import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

class ComposerFragment$5 extends FbTitleBar.OnToolbarButtonListener {
   final ComposerFragment fragment;

   ComposerFragment$5(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final void onButtonClicked(View view, TitleBarButtonSpec spec) {
      this.fragment.onTitleBarButtonClicked();
   }
}
