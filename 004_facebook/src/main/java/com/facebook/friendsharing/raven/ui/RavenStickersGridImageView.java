/*
 * An image view for one sticker, showing its image from its URL and using its id as the content
 * description.
 */
package com.facebook.friendsharing.raven.ui;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.stickers.model.Sticker;

/** A sticker grid cell: the sticker's image, described by its id. */
public class RavenStickersGridImageView extends SimpleDrawableHierarchyView {
  private static final CallerContext CALLER_CONTEXT =
      new CallerContext(RavenStickersGridImageView.class, "raven");

  public RavenStickersGridImageView(Context context) {
    super(context);
  }

  public void setSticker(Sticker sticker) {
    setContentDescription(sticker.id);
    // sticker.uri is parsed as it is; every cell's request carries the same "raven" caller.
    setImageURI(Uri.parse(sticker.uri), CALLER_CONTEXT);
  }
}
