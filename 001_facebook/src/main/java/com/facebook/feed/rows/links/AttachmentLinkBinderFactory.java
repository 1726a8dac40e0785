package com.facebook.feed.rows.links;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.FindViewUtil;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;

/** Binds an attachment's link to its row: the title shows the link, and a tap on the row opens it. */
public class AttachmentLinkBinderFactory {
  public static AttachmentLinkBinderFactory getInstance(InjectorLike injector) {
    return new AttachmentLinkBinderFactory();
  }

  public Binder<View> create(GraphQLStoryAttachment attachment) {
    return new BaseBinder<View>() {
      @Override
      public void bindView(View view) {
        ((TextView) FindViewUtil.findViewById(view, R.id.attachment_title)).setText(attachment.getTitle());
        String link = attachment.getUrlString();
        view.setOnClickListener(link == null ? null
            : v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
      }

      @Override
      public void unbindView(View view) {
        view.setOnClickListener(null);
      }
    };
  }
}
