/*
 * Reacts to each edit of the search field by toggling the clear button and running the list
 * model's filter on the new text, and the fragment's filter listener refreshes the list once
 * filtering is done.
 */
package com.facebook.composer.lifeevent.type;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.facebook.common.util.StringUtil;

class SearchTextWatcher implements TextWatcher {
    final ComposerLifeEventTypeFragment fragment;

    SearchTextWatcher(ComposerLifeEventTypeFragment composerLifeEventTypeFragment) {
        this.fragment = composerLifeEventTypeFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button shows only while there is text.
        this.fragment.clearButton.setVisibility(StringUtil.isNullOrEmpty(s) ? View.GONE : View.VISIBLE);
        // The model is null until onViewCreated creates it.
        if (this.fragment.suggestionListModel != null) {
            this.fragment.suggestionListModel.getFilter().filter(s, this.fragment.filterListener);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
