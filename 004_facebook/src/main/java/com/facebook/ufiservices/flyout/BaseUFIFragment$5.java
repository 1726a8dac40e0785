/*
 * Listens for an animation's end, then lets the owning fragment run work it had put off.
 */
package com.facebook.ufiservices.flyout;

import android.view.animation.Animation;

import com.facebook.widget.listeners.BaseAnimationListener;

class BaseUFIFragment$5 extends BaseAnimationListener {
    final BaseUFIFragment fragment;

    BaseUFIFragment$5(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.fragment.animationHandler.onAnimationFinished();
        // Pending work runs only after the handler is told the animation finished.
        if (this.fragment.hasPendingWork()) {
            this.fragment.doPendingWork();
        }
    }
}
