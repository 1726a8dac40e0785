/*
 * Forwards clicks to the binder's static togglePlayback, which casts the clicked view, so this
 * listener must be attached to a TranscodedAnimatedImageShareAttachmentView.
 */
package com.facebook.feed.rows.sections.attachments;

import android.view.View;

class TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder$VideoPlayerOnClickListener implements View.OnClickListener {
  final TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder binder;

  @Override
  public void onClick(View view)
  {
    TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder.togglePlayback(view);
  }

  TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder$VideoPlayerOnClickListener(TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder binder) {
    this.binder = binder;
  }
}
