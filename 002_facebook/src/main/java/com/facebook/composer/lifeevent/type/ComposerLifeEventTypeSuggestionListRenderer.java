/*
 * Builds and fills list rows for life-event types. createView makes a horizontal row with the icon
 * at child index 0 and the description at index 1, and bindView depends on that order. Icons are
 * downloaded on a shared background pool. Each icon is set on the main thread only if the row
 * still shows the same URI, which is kept in the icon view's tag.
 */
package com.facebook.composer.lifeevent.type;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.widget.compositeadapter.CompositeAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Draws a life-event type row: its icon, fetched off the main thread, and its description. */
public class ComposerLifeEventTypeSuggestionListRenderer implements CompositeAdapter.Renderer {
  /**
   * Static, so all renderers share one cached pool, which starts threads as they are needed.
   */
  private static final ExecutorService ICON_LOADER = Executors.newCachedThreadPool();
  private final Context context;

  ComposerLifeEventTypeSuggestionListRenderer(Context context) {
    this.context = context;
  }

  @Override
  public View createView(int viewType, ViewGroup parent) {
    // 12 dp in pixels: at density 2.0 this is 24 px, so the icon below is 72 by 72 px.
    int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
    LinearLayout row = new LinearLayout(context);
    row.setGravity(Gravity.CENTER_VERTICAL);
    row.setPadding(padding, padding, padding, padding);
    row.addView(new ImageView(context), new LinearLayout.LayoutParams(3 * padding, 3 * padding));
    TextView description = new TextView(context);
    description.setPadding(padding, 0, 0, 0);
    row.addView(description);
    return row;
  }

  @Override
  public void bindView(View view, Object item, int viewType) {
    ComposerLifeEventModel model = (ComposerLifeEventModel) item;
    ((TextView) ((ViewGroup) view).getChildAt(1)).setText(model.getDescription());
    ImageView icon = (ImageView) ((ViewGroup) view).getChildAt(0);
    // With no icon or no URI, the tag is null and no download starts.
    String uri = model.getIcon() == null ? null : model.getIcon().getUri();
    // The tag is set before the download starts, so a row that is later bound to another item
    // fails the equality check below.
    icon.setTag(uri);
    // Clears any bitmap left over from the item the recycled row showed before.
    icon.setImageDrawable(null);
    if (uri != null) {
      ICON_LOADER.execute(() -> {
        // Runs off the main thread; the view is only touched inside icon.post.
        try (InputStream in = new URL(uri).openStream()) {
          Bitmap bitmap = BitmapFactory.decodeStream(in);
          // A recycled row may show another item by now.
          icon.post(() -> {
            if (uri.equals(icon.getTag())) {
              icon.setImageBitmap(bitmap);
            }
          });
        } catch (IOException e) {
          // The row stays without an icon.
        }
      });
    }
  }
}
