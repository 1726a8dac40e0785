/*
 * Builds a binder per attachment that fills the row's title and description text views and wires
 * its links. The description gets a clickable span over each entity range the link extractor
 * resolves. The row's click opens the target node's link or, failing that, the attachment URL.
 * Both kinds of click go through open, which fires an ACTION_VIEW intent.
 */
package com.facebook.feed.rows.links;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.util.FindViewUtil;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.GraphQLEntityAtRange;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTextWithEntities;
import com.facebook.inject.InjectorLike;

/**
 * Binds an attachment's links to its row: the title shows the attachment and a tap on the row
 * opens its target's link (else its URL); each entity in the description opens the entity's link.
 */
public class AttachmentLinkBinderFactory {
  private final GraphQLLinkExtractor linkExtractor;

  AttachmentLinkBinderFactory(GraphQLLinkExtractor linkExtractor) {
    this.linkExtractor = linkExtractor;
  }

  public static AttachmentLinkBinderFactory getInstance(InjectorLike injector) {
    return new AttachmentLinkBinderFactory(GraphQLLinkExtractor.getInstance());
  }

  public Binder<View> create(GraphQLStoryAttachment attachment) {
    return new BaseBinder<View>() {
      @Override
      public void bindView(View view) {
        ((TextView) FindViewUtil.findViewById(view, R.id.attachment_title)).setText(attachment.getTitle());
        TextView description = (TextView) FindViewUtil.findViewById(view, R.id.attachment_description);
        // Setting LinkMovementMethod is what makes the spans respond to taps; without it the text
        // shows but does not click.
        description.setText(withEntityLinks(attachment.getDescription()));
        description.setMovementMethod(LinkMovementMethod.getInstance());
        String targetLink = linkExtractor.getLinkForNode(attachment.getTarget());
        String link = targetLink != null ? targetLink : attachment.getUrlString();
        // With neither link the click listener is cleared, so a recycled view keeps no handler
        // from an earlier attachment.
        view.setOnClickListener(link == null ? null : v -> open(v, link));
      }

      @Override
      public void unbindView(View view) {
        // Clears the row click so the view holds no listener for this attachment once unbound.
        view.setOnClickListener(null);
      }
    };
  }

  private CharSequence withEntityLinks(GraphQLTextWithEntities text) {
    // A missing description yields null text rather than an empty span.
    if (text == null) {
      return null;
    }
    SpannableString spannable = new SpannableString(text.getText());
    for (GraphQLEntityAtRange range : text.getRanges()) {
      String link = linkExtractor.getLinkForRange(range);
      if (link != null) {
        // A range with offset 5 and length 4 makes characters 5 to 8 clickable, because the end
        // index 9 is exclusive. Ranges with no link stay plain text.
        spannable.setSpan(new ClickableSpan() {
          @Override
          public void onClick(View widget) {
            open(widget, link);
          }
        }, range.getOffset(), range.getOffset() + range.getLength(), 0);
      }
    }
    return spannable;
  }

  /** Opens the link in what handles it. */
  static void open(View view, String link) {
    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
  }
}
