package com.facebook.composer.feedattachment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.base.fragment.FbFragment;

/** The post's attachment as it will show in the feed (its activity/feeling); its listener hears each change. */
public class ComposerFeedAttachmentFragment extends FbFragment {
  /** Hears the attachment change. */
  public interface ComposerFeedAttachmentListener {
    void onAttachmentChanged();
  }

  private MinutiaeSimplePageComposerAttachmentController.DataProvider dataProvider;
  private MinutiaeSimplePageComposerAttachmentController.Callback callback;
  private ComposerFeedAttachmentListener listener;
  private MinutiaeSimplePageComposerAttachmentController controller;

  public static ComposerFeedAttachmentFragment create(MinutiaeSimplePageComposerAttachmentController.DataProvider dataProvider,
      MinutiaeSimplePageComposerAttachmentController.Callback callback, ComposerFeedAttachmentListener listener) {
    ComposerFeedAttachmentFragment fragment = new ComposerFeedAttachmentFragment();
    fragment.dataProvider = dataProvider;
    fragment.callback = callback;
    fragment.listener = listener;
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Button view = new Button(getContext());
    controller = new MinutiaeSimplePageComposerAttachmentController(view, dataProvider, minutiae -> {
      callback.onMinutiaeChanged(minutiae);
      listener.onAttachmentChanged();
    });
    controller.refresh();
    return view;
  }

  public void refresh() {
    controller.refresh();
  }
}
