package com.facebook.composer.activity;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.facebook.R;
import com.facebook.composer.metatext.MinutiaeIcon;
import com.facebook.graphql.model.GraphQLActor;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Nullable;

/** The meta text under the status: who is tagged, the place and the feeling or activity; a tap on a part is told. */
class ComposerMetaTextController {
  /** Told of taps on the parts and the icon, and of a new text or icon to show. */
  interface Listener {
    void onTagPeopleClicked();

    void onPlaceClicked();

    void onMinutiaeClicked();

    void onMetaTextUpdated(SpannableStringBuilder spannableStringBuilder, boolean animate);

    void onMinutiaeIconClicked();

    void onMinutiaeIconChanged(MinutiaeIcon minutiaeIcon);
  }

  private final Context context;
  private final Listener listener;
  private String shownText = "";
  private MinutiaeIcon shownIcon;

  ComposerMetaTextController(Context context, Listener listener) {
    this.context = context;
    this.listener = listener;
  }

  /** Builds the text from the post's parts; the listener hears of changes, animated when the text first appears. */
  void update(List<GraphQLActor> taggedUsers, @Nullable String placeName, @Nullable String minutiaeText, @Nullable MinutiaeIcon minutiaeIcon) {
    SpannableStringBuilder text = new SpannableStringBuilder();
    if (!taggedUsers.isEmpty()) {
      append(text, context.getString(R.string.composer_meta_with, Joiner.on(", ").join(Lists.transform(taggedUsers, GraphQLActor::getName))), listener::onTagPeopleClicked);
    }
    if (placeName != null) {
      append(text, context.getString(R.string.composer_meta_at, placeName), listener::onPlaceClicked);
    }
    if (minutiaeText != null) {
      append(text, minutiaeText, listener::onMinutiaeClicked);
    }
    if (!shownText.equals(text.toString())) {
      listener.onMetaTextUpdated(text, shownText.isEmpty());
      shownText = text.toString();
    }
    if (shownIcon != minutiaeIcon) {
      shownIcon = minutiaeIcon;
      listener.onMinutiaeIconChanged(minutiaeIcon);
    }
  }

  void onMinutiaeIconClicked() {
    listener.onMinutiaeIconClicked();
  }

  private static void append(SpannableStringBuilder text, String part, Runnable onClick) {
    text.append(text.length() == 0 ? "— " : " ");
    text.append(part, new ClickableSpan() {
      @Override
      public void onClick(View view) {
        onClick.run();
      }
    }, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
  }
}
