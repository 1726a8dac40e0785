/*
 * getInstance makes a new styler on each call. Each binder, when bound, turns the padding style's
 * dp values into pixels and applies them along with the background resource; when unbound, it
 * removes the background.
 */
package com.facebook.groups.treehouse.feed.rows;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.InjectorLike;

/** Sets a row's background drawable and padding while it is bound. */
public class TreehouseRowsBackgroundStyler implements BackgroundStyler {
  public static TreehouseRowsBackgroundStyler getInstance(InjectorLike injector) {
    return new TreehouseRowsBackgroundStyler();
  }

  @Override
  public Binder<View> createBackgroundBinder(GraphQLStory story, PaddingStyle paddingStyle, int backgroundResource) {
    return new BaseBinder<View>() {
      @Override
      public void bindView(View view) {
        float density = view.getResources().getDisplayMetrics().density;
        int horizontal = Math.round(paddingStyle.horizontalDp * density);
        // Pixels are dp times density, rounded: 7 dp at density 1.5 gives 10.5, which rounds to
        // 11.
        int vertical = Math.round(paddingStyle.verticalDp * density);
        view.setBackgroundResource(backgroundResource);
        // The left and right padding share one value, and so do the top and bottom.
        view.setPadding(horizontal, vertical, horizontal, vertical);
      }

      @Override
      public void unbindView(View view) {
        // Only the background is cleared; the padding set in bindView stays.
        view.setBackground(null);
      }
    };
  }
}
