package com.facebook.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.R;

/** The play button over an animated image: "Play" when ready, "Loading" while loading, hidden while it plays. */
public class AnimatedImagePlayButtonView extends TextView {
  /** What the animated image is doing. */
  public enum State {
    LOADING,
    DONE_LOADING,
    READY_TO_PLAY
  }

  public AnimatedImagePlayButtonView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setState(State.READY_TO_PLAY);
  }

  public void setState(State state) {
    setVisibility(state == State.DONE_LOADING ? GONE : VISIBLE);
    setText(state == State.LOADING ? R.string.animated_image_loading : R.string.animated_image_play);
  }
}
