package com.facebook.ufiservices.flyout.history;

import android.os.Bundle;

import com.facebook.base.fragment.FbFragment;

/** The flyout page of a comment's edit history; its list is not written yet. */
public class CommentEditHistoryFragment extends FbFragment {
  public static CommentEditHistoryFragment newInstance(String commentId, String moduleName, boolean showKeyboard) {
    Bundle arguments = new Bundle();
    arguments.putString("commentId", commentId);
    arguments.putString("moduleName", moduleName);
    arguments.putBoolean("showKeyboard", showKeyboard);
    CommentEditHistoryFragment fragment = new CommentEditHistoryFragment();
    fragment.setArguments(arguments);
    return fragment;
  }
}
