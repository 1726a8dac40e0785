/*
 * Receives the outcome of the suggestion fetch. On success it stops the loading indicator and,
 * when the mapped model is non-null, copies that data into the fragment's existing model. It then
 * reruns the filter on the current search text so the rows match what is typed. On failure it
 * shows a generic error together with the fragment's retry trigger.
 */
package com.facebook.composer.lifeevent.type;

import com.facebook.R;
import com.google.common.util.concurrent.FutureCallback;

class SuggestionLoadCallback implements FutureCallback {
    final ComposerLifeEventTypeFragment fragment;

    SuggestionLoadCallback(ComposerLifeEventTypeFragment composerLifeEventTypeFragment) {
        this.fragment = composerLifeEventTypeFragment;
    }

    @Override
    public final void onSuccess(Object result) {
        onSuggestionsLoaded((ComposerLifeEventTypeSuggestionListModel) result);
    }

    private void onSuggestionsLoaded(ComposerLifeEventTypeSuggestionListModel composerLifeEventTypeSuggestionListModel) {
        if (this.fragment.loadingIndicatorView != null) {
            this.fragment.loadingIndicatorView.notifyLoadingFinished();
        }
        // A null model comes from a result without life events, and then the list keeps its
        // current data.
        if (composerLifeEventTypeSuggestionListModel != null) {
            this.fragment.suggestionListModel.copyFrom(composerLifeEventTypeSuggestionListModel);
            this.fragment.suggestionListModel.getFilter().filter(this.fragment.searchEditText.getText(), this.fragment.filterListener);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        if (this.fragment.loadingIndicatorView != null) {
            this.fragment.loadingIndicatorView.notifyLoadingFailed(this.fragment.getString(R.string.generic_something_went_wrong), this.fragment.retryTrigger);
        }
    }
}
