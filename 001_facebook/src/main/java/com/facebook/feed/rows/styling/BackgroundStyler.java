package com.facebook.feed.rows.styling;

import android.view.View;

import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.graphql.model.GraphQLStory;

/** Gives a story's rows their background and padding. */
public interface BackgroundStyler {
  Binder<View> createBackgroundBinder(GraphQLStory story, PaddingStyle paddingStyle, int backgroundResource);
}
