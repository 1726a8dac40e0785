/*
 * Holds the data behind the life event type list: the fetched suggestions, the defaults shown for
 * an empty query, the custom event icon, and the current filtered rows with their query. The
 * adapter reads rows through getCount and getItem, which choose the default or the filtered list
 * based on the query. getFilter lazily creates a single filter that reads suggestions and image
 * and writes query and filteredSuggestions. copyFrom takes fetched data without touching the query
 * or the filtered rows, so a new filter pass is needed to refresh them.
 */
package com.facebook.composer.lifeevent.type;

import android.widget.Filter;
import android.widget.Filterable;

import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels;
import com.facebook.widget.compositeadapter.CompositeAdapter$Model;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class ComposerLifeEventTypeSuggestionListModel implements Filterable, CompositeAdapter$Model {
    ImmutableList<ComposerLifeEventModel> suggestions;
    private ImmutableList<ComposerLifeEventModel> defaultSuggestions;
    CommonGraphQLModels.DefaultImageFieldsModel image;
    List<ComposerLifeEventModel> filteredSuggestions;
    String query;
    private Filter filter;
    private final int viewTypeCount;

    /**
     * With an empty query and empty lists, getCount returns 0 until data arrives.
     */
    public ComposerLifeEventTypeSuggestionListModel() {
        this.viewTypeCount = 1;
        this.query = "";
        this.suggestions = ImmutableList.of();
        this.defaultSuggestions = ImmutableList.of();
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return 0;
    }

    public final void setSuggestions(ImmutableList<ComposerLifeEventModel> suggestions) {
        this.suggestions = suggestions;
    }

    public final void setImage(CommonGraphQLModels.DefaultImageFieldsModel image) {
        this.image = image;
    }

    public final void setDefaultSuggestions(ImmutableList<ComposerLifeEventModel> defaultSuggestions) {
        this.defaultSuggestions = defaultSuggestions;
    }

    /**
     * The fields are assigned by reference, and query and filteredSuggestions keep their old
     * values.
     */
    public final void copyFrom(ComposerLifeEventTypeSuggestionListModel model) {
        this.suggestions = model.suggestions;
        this.defaultSuggestions = model.defaultSuggestions;
        this.image = model.image;
    }

    @Override
    public Filter getFilter() {
        if (this.filter == null) {
            this.filter = new ComposerLifeEventTypeSuggestionListModel$LifeEventTypeSuggestionsFilter(this, (byte) 0);
        }
        return this.filter;
    }

    @Override
    public final int getCount() {
        return getCurrentList().size();
    }

    @Override
    public final Object getItem(int position) {
        return getCurrentList().get(position);
    }

    // Without a query the default suggestions are shown, otherwise the filtered matches.
    private List<ComposerLifeEventModel> getCurrentList() {
        return Strings.isNullOrEmpty(this.query) ? this.defaultSuggestions : this.filteredSuggestions;
    }
}
