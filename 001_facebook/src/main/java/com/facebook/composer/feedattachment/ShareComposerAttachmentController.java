package com.facebook.composer.feedattachment;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ipc.composer.intent.ComposerShareParams;

/** The share composer's attachment: the link (or its preview, with the site) and a button that removes it. */
public class ShareComposerAttachmentController {
  /** The share the attachment shows. */
  public interface DataProvider {
    ComposerShareParams getShareParams();
  }

  /** Told when the viewer removes the attachment. */
  public interface Callback {
    void onRemoveClicked();
  }

  private final DataProvider dataProvider;
  private final LinearLayout view;
  private final TextView link;

  public ShareComposerAttachmentController(ViewGroup parent, DataProvider dataProvider, Callback callback) {
    this.dataProvider = dataProvider;
    view = new LinearLayout(parent.getContext());
    link = new TextView(parent.getContext());
    view.addView(link, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    Button remove = new Button(parent.getContext());
    remove.setText(R.string.composer_share_remove);
    remove.setOnClickListener(button -> callback.onRemoveClicked());
    view.addView(remove);
    view.setVisibility(View.GONE);
    parent.addView(view);
  }

  /** Shows the link to share, or hides the attachment when there is none. */
  public void update(boolean preview) {
    String linkForShare = dataProvider.getShareParams() == null ? null : dataProvider.getShareParams().linkForShare;
    view.setVisibility(linkForShare == null ? View.GONE : View.VISIBLE);
    link.setText(linkForShare == null || !preview ? linkForShare : Uri.parse(linkForShare.contains("://") ? linkForShare : "http://" + linkForShare).getHost() + "\n" + linkForShare);
  }
}
