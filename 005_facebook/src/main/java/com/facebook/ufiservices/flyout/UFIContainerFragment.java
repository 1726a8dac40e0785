package com.facebook.ufiservices.flyout;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;

/** The flyout: shows one page at a time; a page pushed over another keeps it on the back stack. */
public class UFIContainerFragment extends FbFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout content = new FrameLayout(inflater.getContext());
    content.setId(R.id.ufi_container_content);
    return content;
  }

  public void pushFragment(Fragment fragment) {
    // The page below is hidden, not removed, so its view and pending loads outlive the new page.
    Fragment current = getChildFragmentManager().findFragmentById(R.id.ufi_container_content);
    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    if (current != null) {
      transaction.hide(current).addToBackStack(null);
    }
    if (current instanceof UFIContentFragment) {
      ((UFIContentFragment) current).onFragmentHidden();
    }
    transaction.add(R.id.ufi_container_content, fragment).commit();
  }

  /** The page's entry animation has ended: it is now in view. */
  public void onContentAnimationEnd() {
    Fragment content = getChildFragmentManager().findFragmentById(R.id.ufi_container_content);
    if (content instanceof UFIContentFragment) {
      ((UFIContentFragment) content).onFragmentVisible();
    }
  }
}
