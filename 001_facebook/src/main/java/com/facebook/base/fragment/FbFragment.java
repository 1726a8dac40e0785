package com.facebook.base.fragment;

import android.animation.Animator;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import com.facebook.inject.InjectableComponentWithContext;

/**
 * The app's fragment: onFragmentCreate runs from onCreate, views are found in its view, and
 * onCreateAnimation's view animation runs as it enters or leaves.
 */
public class FbFragment extends Fragment implements InjectableComponentWithContext {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    onFragmentCreate(savedInstanceState);
  }

  /** Called from onCreate, for injection and setup. */
  public void onFragmentCreate(Bundle savedInstanceState) {
  }

  /** A view animation for the view as the fragment enters or leaves; none by default. */
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    return null;
  }

  /** The platform asks for an Animator: onCreateAnimation's animation runs on the view instead. */
  @Override
  public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
    Animation animation = onCreateAnimation(transit, enter, nextAnim);
    if (animation != null && getView() != null) {
      getView().startAnimation(animation);
    }
    return null;
  }

  public View findViewById(int id) {
    return getView().findViewById(id);
  }
}
