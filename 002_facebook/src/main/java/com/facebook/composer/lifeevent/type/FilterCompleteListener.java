/*
 * Refreshes the fragment's adapter when a filter pass completes, unless the adapter has not been
 * created yet.
 */
package com.facebook.composer.lifeevent.type;

import android.widget.Filter;

class FilterCompleteListener implements Filter.FilterListener {
    final ComposerLifeEventTypeFragment fragment;

    FilterCompleteListener(ComposerLifeEventTypeFragment composerLifeEventTypeFragment) {
        this.fragment = composerLifeEventTypeFragment;
    }

    @Override
    public void onFilterComplete(int count) {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
