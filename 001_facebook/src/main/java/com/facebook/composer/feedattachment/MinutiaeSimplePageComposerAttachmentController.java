/*
 * Keeps a text view in step with the post's activity or feeling. refresh reads the data provider
 * and shows or hides the attachment. A tap clears the choice through the callback, passing null,
 * and only then tells the listener that the attachment changed.
 */
package com.facebook.composer.feedattachment;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.ipc.composer.intent.ComposerShareParams;

/** Shows the post's activity/feeling as its attachment; a tap removes it. */
public class MinutiaeSimplePageComposerAttachmentController {
  /** What the attachment reads. */
  public interface DataProvider {
    MinutiaeObject getMinutiaeObject();

    boolean hasEditPhotos();

    ComposerShareParams getShareParams();
  }

  /** Hears the post's activity/feeling change. */
  public interface Callback {
    void onMinutiaeChanged(MinutiaeObject minutiaeObject);
  }

  private final TextView view;
  private final DataProvider dataProvider;

  public MinutiaeSimplePageComposerAttachmentController(TextView view, DataProvider dataProvider, Callback callback,
      ComposerFeedAttachmentFragment.ComposerFeedAttachmentListener listener) {
    this.view = view;
    this.dataProvider = dataProvider;
    view.setOnClickListener(v -> {
      callback.onMinutiaeChanged(null);
      listener.onAttachmentChanged();
    });
  }

  public void refresh() {
    MinutiaeObject minutiae = dataProvider.getMinutiaeObject();
    // Shown only when there is a minutiae and the post has neither edited photos nor share params;
    // e.g. a feeling on a link share stays hidden.
    boolean shown = minutiae != null && !dataProvider.hasEditPhotos() && dataProvider.getShareParams() == null;
    view.setVisibility(shown ? View.VISIBLE : View.GONE);
    // The text is cleared when hidden, and minutiae.text is read only when shown, so a null
    // minutiae is never dereferenced.
    view.setText(shown ? view.getContext().getString(R.string.composer_minutiae_attachment, minutiae.text) : "");
  }
}
