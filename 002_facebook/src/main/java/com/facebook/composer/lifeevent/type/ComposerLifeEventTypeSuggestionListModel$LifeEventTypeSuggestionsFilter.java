package com.facebook.composer.lifeevent.type;

import android.widget.Filter;

import com.facebook.common.util.StringLocaleUtil;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.composer.lifeevent.ComposerLifeEventModel$Builder;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

/**
 * Matches the typed query against suggestion descriptions, case-insensitively.
 */
class ComposerLifeEventTypeSuggestionListModel$LifeEventTypeSuggestionsFilter extends Filter {
    final ComposerLifeEventTypeSuggestionListModel listModel;

    private ComposerLifeEventTypeSuggestionListModel$LifeEventTypeSuggestionsFilter(ComposerLifeEventTypeSuggestionListModel composerLifeEventTypeSuggestionListModel) {
        this.listModel = composerLifeEventTypeSuggestionListModel;
    }

    ComposerLifeEventTypeSuggestionListModel$LifeEventTypeSuggestionsFilter(ComposerLifeEventTypeSuggestionListModel composerLifeEventTypeSuggestionListModel, byte unused) {
        this(composerLifeEventTypeSuggestionListModel);
    }

    @Override
    protected final FilterResults performFiltering(CharSequence charSequence) {
        // The query is trimmed and lowercased. For example, "  Moved " becomes "moved". It is
        // stored only with its results, in publishResults.
        String lowerCaseQuery = StringLocaleUtil.toLowerCase(charSequence.toString().trim());
        FilterResults filterResults = new FilterResults();
        // An empty query gives an empty result, and getCurrentList then shows the default
        // suggestions.
        if (Strings.isNullOrEmpty(lowerCaseQuery)) {
            filterResults.count = 0;
            filterResults.values = Lists.newArrayList();
        } else {
            List matches = Lists.newArrayList();
            Iterator it = this.listModel.suggestions.iterator();
            while (it.hasNext()) {
                ComposerLifeEventModel composerLifeEventModel = (ComposerLifeEventModel) it.next();
                String lowerCaseDescription = StringLocaleUtil.toLowerCase(composerLifeEventModel.getDescription());
                for (String word : lowerCaseDescription.split("\\s")) {
                    // A match is any whitespace-separated word that starts with the query, or the
                    // whole description starting with it. For example, "job" matches "New Job" by
                    // word, and "new j" matches only by the whole description.
                    if (word.startsWith(lowerCaseQuery) || lowerCaseDescription.startsWith(lowerCaseQuery)) {
                        matches.add(composerLifeEventModel);
                        // The break adds each suggestion at most once.
                        break;
                    }
                }
            }
            // The typed text is always offered as a custom life event after the matches.
            matches.add(new ComposerLifeEventModel$Builder().setDescription(charSequence.toString()).setLifeEventType("59").setIcon(this.listModel.image).build());
            // The count includes the custom entry, so it is at least 1 for any non-empty query.
            filterResults.count = matches.size();
            filterResults.values = matches;
        }
        return filterResults;
    }

    @Override
    protected final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // Android runs publishResults on the UI thread, so the query and its rows change together
        // there. The adapter is then refreshed by the listener.
        this.listModel.query = StringLocaleUtil.toLowerCase(charSequence.toString().trim());
        this.listModel.filteredSuggestions = (List) filterResults.values;
    }
}
