package com.facebook.composer.feedattachment;

import com.facebook.base.fragment.FbFragment;

/** The post's attachment as the feed will show it. */
public class ComposerFeedAttachmentFragment extends FbFragment {
  /** Hears the attachment change. */
  public interface ComposerFeedAttachmentListener {
    void onAttachmentChanged();
  }
}
