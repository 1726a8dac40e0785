/*
 * Fetches an image through the image pipeline's orchestrator and shows it as a bitmap drawable.
 * The view owns two closeable references: the fetch in flight and the image on screen. Setting a
 * URI closes any pending fetch and clears the current image before a new fetch starts. The
 * callback runs on the UI-thread executor and shows a result only if its source is still the
 * current one, so a late result from a replaced request is dropped.
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.debug.log.BLog;
import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.facebook.inject.FbInjector;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import javax.annotation.Nullable;

/**
 * An image view that shows the image at a URI, fetched and decoded through the image pipeline
 * off the main thread; it keeps the shown image until another is set.
 */
public class SimpleDrawableHierarchyView extends ImageView {
  /**
   * The fetch in flight; null when none is pending or once its result has been shown.
   */
  @Nullable
  private DataSource<CloseableReference<CloseableImage>> dataSource;
  /**
   * The reference behind the drawable on screen, which this view closes when it is replaced.
   */
  @Nullable
  private CloseableReference<CloseableImage> image;

  public SimpleDrawableHierarchyView(Context context) {
    super(context);
  }

  public SimpleDrawableHierarchyView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Shows the image at the URI (http, https, file) once it is loaded; null shows nothing. */
  public void setImageURI(@Nullable Uri uri, CallerContext callerContext) {
    if (dataSource != null) {
      dataSource.close();
      dataSource = null;
    }
    // Runs even for a null URI, so no old picture remains after the URI changes.
    show(null);
    if (uri == null) {
      return;
    }
    FbInjector injector = FbInjector.get(getContext());
    DataSource<CloseableReference<CloseableImage>> source = Orchestrator.getInstance(injector)
        .fetchDataSource(new StreamedRequest(uri, false), Orchestrator.DEFAULT_CONTEXT, callerContext);
    dataSource = source;
    Futures.addCallback(source, new FutureCallback<CloseableReference<CloseableImage>>() {
      @Override
      public void onSuccess(CloseableReference<CloseableImage> result) {
        // Identity check against the field: a source replaced by a newer setImageURI is closed
        // below without being shown.
        if (source == dataSource) {
          // Copied so the view holds its own reference, independent of the source closed just
          // after.
          show(result != null ? result.copy() : null);
          dataSource = null;
        }
        source.close();
      }

      @Override
      public void onFailure(Throwable error) {
        // A failure only logs, and the view stays empty.
        BLog.debug(SimpleDrawableHierarchyView.class, "Could not load " + uri + ": " + error);
      }
    }, FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  public GenericDrawableHierarchy getDrawableHierarchy() {
    return new GenericDrawableHierarchy(this);
  }

  /** Shows the controller's image. */
  public void setController(DrawableHierarchyController controller) {
    controller.attach(this);
  }

  private void show(@Nullable CloseableReference<CloseableImage> shown) {
    CloseableImage decoded = shown != null ? shown.get() : null;
    // Only bitmap images are drawn; any other decoded type, like null, clears the drawable.
    setImageDrawable(decoded instanceof CloseableBitmap ? new BitmapDrawable(getResources(), ((CloseableBitmap) decoded).getUnderlyingBitmap()) : null);
    // The drawable is swapped before the old reference is closed, so the view is not left drawing
    // a released bitmap.
    if (image != null) {
      image.close();
    }
    image = shown;
  }
}
