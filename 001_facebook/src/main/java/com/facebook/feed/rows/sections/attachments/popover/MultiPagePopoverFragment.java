package com.facebook.feed.rows.sections.attachments.popover;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.R;
import com.facebook.base.fragment.FbDialogFragment;

/**
 * A popover over the screen that shows one page at a time: a pushed page goes over the shown one
 * and back returns to the page before it, or closes the popover on the first page.
 */
public class MultiPagePopoverFragment extends FbDialogFragment {
  private MultiPageBaseContentFragment firstPage;

  /** Shows the page over the shown one; pushed before the popover is shown, it is the first page. */
  public void pushContentFragment(MultiPageBaseContentFragment page) {
    if (!isAdded()) {
      firstPage = page;
      return;
    }
    getChildFragmentManager().beginTransaction().replace(R.id.popover_pages, (Fragment) page).addToBackStack(null).commit();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_TITLE, 0);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    FrameLayout pages = new FrameLayout(getActivity());
    pages.setId(R.id.popover_pages);
    if (savedInstanceState == null && firstPage != null) {
      getChildFragmentManager().beginTransaction().add(R.id.popover_pages, (Fragment) firstPage).commit();
    }
    return pages;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new Dialog(getActivity(), getTheme()) {
      @Override
      public void onBackPressed() {
        FragmentManager pages = getChildFragmentManager();
        if (!((MultiPageBaseContentFragment) pages.findFragmentById(R.id.popover_pages)).onBackPressed() && !pages.popBackStackImmediate()) {
          MultiPagePopoverFragment.this.dismiss();
        }
      }
    };
  }
}
