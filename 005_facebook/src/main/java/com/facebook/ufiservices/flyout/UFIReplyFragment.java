package com.facebook.ufiservices.flyout;

import com.facebook.base.fragment.FbFragment;

/** The flyout page of a comment's replies; its list is not written yet. */
public class UFIReplyFragment extends FbFragment {
}
