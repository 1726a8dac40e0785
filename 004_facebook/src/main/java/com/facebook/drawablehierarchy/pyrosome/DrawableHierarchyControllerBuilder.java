/*
 * Collects image parameters and a caller context through chained setters; build() turns them into
 * a controller that, when attached to a view, sets that image's URI on it with that caller.
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageParams;

/** Builds a controller that loads an image through the image pipeline for a caller. */
public class DrawableHierarchyControllerBuilder {
  private FetchImageParams imageParams;
  private CallerContext callerContext;

  public static DrawableHierarchyControllerBuilder createInstance(InjectorLike injector) {
    return new DrawableHierarchyControllerBuilder();
  }

  public DrawableHierarchyControllerBuilder setImageParams(FetchImageParams imageParams) {
    this.imageParams = imageParams;
    return this;
  }

  public DrawableHierarchyControllerBuilder setCallerContext(CallerContext callerContext) {
    this.callerContext = callerContext;
    return this;
  }

  /**
   * setImageParams must be called first, since its uri is read here; the uri and caller are
   * captured now, so setter calls after build() don't change a controller already built.
   */
  public DrawableHierarchyController build() {
    Uri uri = imageParams.uri;
    CallerContext caller = callerContext;
    return view -> view.setImageURI(uri, caller);
  }
}
