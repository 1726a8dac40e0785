package com.facebook.ufiservices.flyout;

import com.facebook.base.fragment.FbFragment;

/** The flyout page of people who like a feedback; its list is not written yet. */
public class UFIProfileListFragment extends FbFragment {
}
