/*
 * Forwards each cover event from the custom keyboard layout to the owning fragment's
 * handleKeyboardCover method.
 */
package com.facebook.ufiservices.flyout;

import com.facebook.common.ui.keyboard.CustomKeyboardLayout$OnCoverListener;

class BaseUFIFragment$25 implements CustomKeyboardLayout$OnCoverListener {
    /**
     * Owning fragment, set once at construction.
     */
    final BaseUFIFragment fragment;

    BaseUFIFragment$25(BaseUFIFragment baseUFIFragment) {
        this.fragment = baseUFIFragment;
    }

    @Override
    public final void onCover() {
        this.fragment.handleKeyboardCover();
    }
}
