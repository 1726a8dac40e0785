/*
 * Inflates its layout into this vertical LinearLayout and looks up the title, play button and
 * inline player. It wraps the player in a view delegate that binders reach through getDelegate.
 * The play button forwards its tap to whichever player surface is current, so it behaves like a
 * tap on the video itself.
 */
package com.facebook.feed.rows.sections.attachments.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.gif.AnimatedImagePlayButtonView;
import com.facebook.video.player.InlineVideoPlayer;

/** A feed row showing a shared animated image as an inline video, under its title. */
public class TranscodedAnimatedImageShareAttachmentView extends LinearLayout {
  /**
   * An opaque ARGB colour for callers to pass to setTitleColor; the constructor does not apply it.
   */
  public static final int DEFAULT_TITLE_COLOR = 0xFF1D2129;
  private final TextView title;
  private final AnimatedImagePlayButtonView playButton;
  private final InlineVideoPlayer inlineVideoPlayer;
  private final VideoAttachmentViewDelegate delegate;

  public TranscodedAnimatedImageShareAttachmentView(Context context) {
    super(context);
    setOrientation(VERTICAL);
    inflate(context, R.layout.transcoded_animated_image_share_attachment, this);
    title = findViewById(R.id.attachment_title);
    playButton = findViewById(R.id.animated_image_play_button);
    inlineVideoPlayer = findViewById(R.id.inline_video_player);
    // The delegate wraps the player, so this must follow the player's lookup.
    delegate = new VideoAttachmentViewDelegate(inlineVideoPlayer);
    // A tap on the play button is a tap on the player's view under it.
    playButton.setOnClickListener(v -> (inlineVideoPlayer.getCoverImage().isShown()
        ? inlineVideoPlayer.getCoverImage() : inlineVideoPlayer.getInlineVideoView()).performClick());
  }

  public void setTitleColor(int color) {
    title.setTextColor(color);
  }

  public void setPlayButtonState(AnimatedImagePlayButtonView.State state) {
    playButton.setState(state);
  }

  public InlineVideoPlayer getInlineVideoPlayer() {
    return inlineVideoPlayer;
  }

  public VideoAttachmentViewDelegate getDelegate() {
    return delegate;
  }
}
