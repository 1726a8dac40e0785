/*
 * Shows a searchable list of life event types in the composer. onViewCreated wires up the title
 * bar, loading indicator, list and search box, and builds a suggestion list model that backs a
 * CompositeAdapter together with a renderer and a controller. It then starts fetchSuggestions. The
 * fetch runs a GraphQL query whose result is mapped to a new list model by SuggestionResultMapper
 * and handed to SuggestionLoadCallback on the UI thread executor. Typing runs the model's filter,
 * whose completion listener refreshes the adapter, and the helper listener classes read this
 * fragment's package-private fields directly.
 */
package com.facebook.composer.lifeevent.type;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.util.FindViewUtil;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQL;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.querybuilder.common.GraphQlQueryDefaults;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;
import com.facebook.widget.compositeadapter.CompositeAdapter;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import javax.inject.Inject;

public class ComposerLifeEventTypeFragment extends FbFragment {
    /**
     * The injected fields are filled by injectFields from the injector for this fragment's context
     * during onCreate, so they are null before then.
     */
    @Inject
    InputMethodManager inputMethodManager;
    @Inject
    ComposerLifeEventTypeSuggestionListControllerProvider controllerProvider;
    @Inject
    ComposerLifeEventTypeSuggestionListRendererProvider rendererProvider;
    @Inject
    GraphQLQueryExecutor graphQLQueryExecutor;
    @ForUiThread
    @Inject
    FbListeningScheduledExecutorService uiThreadExecutor;
    private FbTitleBar titleBar;
    LoadingIndicatorView loadingIndicatorView;
    private BetterListView listView;
    /**
     * Created once in onViewCreated; the load callback copies fetched data into this same
     * instance, so the adapter never needs a new model.
     */
    ComposerLifeEventTypeSuggestionListModel suggestionListModel;
    CompositeAdapter adapter;
    EditText searchEditText;
    View clearButton;
    /**
     * Created in onCreate and handed to the loading indicator when the fetch fails.
     */
    ComposerLifeEventTypeFragment$RetryTrigger retryTrigger;
    /**
     * Shared with the text watcher and the load callback, so every filter pass they start ends in
     * an adapter refresh.
     */
    final Filter.FilterListener filterListener = new FilterCompleteListener(this);
    private final FbTitleBar.OnToolbarButtonListener toolbarButtonListener = new TitleBarButtonListener(this);
    private final TextWatcher searchTextWatcher = new SearchTextWatcher(this);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.retryTrigger = new ComposerLifeEventTypeFragment$RetryTrigger(this);
        // Injection must happen here, before onViewCreated reads the providers and the query
        // executor.
        injectMe(this);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.composer_life_event_type_fragment, null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FbTitleBarUtil.init(view);
        this.titleBar = (FbTitleBar) findViewById(R.id.titlebar);
        this.titleBar.setTitle(R.string.composer_life_event_type_title);
        setUpTitleBarButtons();
        this.loadingIndicatorView = (LoadingIndicatorView) FindViewUtil.findViewById(view, R.id.loading_indicator_view);
        this.suggestionListModel = new ComposerLifeEventTypeSuggestionListModel();
        // The controller is built from the activity, while the renderer and adapter use the
        // context.
        ComposerLifeEventTypeSuggestionListController controller = this.controllerProvider.get(getActivity());
        ComposerLifeEventTypeSuggestionListRenderer renderer = this.rendererProvider.get(getContext());
        // The adapter reads its rows and view types from the model, so the model must exist before
        // the adapter and the list are set up.
        this.adapter = new CompositeAdapter(getContext(), this.suggestionListModel, renderer, controller);
        this.listView = (BetterListView) view.findViewById(R.id.composer_life_event_type_list);
        this.listView.setAdapter(this.adapter);
        this.searchEditText = (EditText) view.findViewById(R.id.composer_life_event_type_search);
        this.searchEditText.setOnFocusChangeListener(new SearchFocusListener(this));
        this.clearButton = view.findViewById(R.id.clear_mle_list_text_button);
        this.clearButton.setOnClickListener(new ClearClickListener(this));
        this.listView.addScrollListener(new ListScrollListener(this));
        this.searchEditText.addTextChangedListener(this.searchTextWatcher);
        // The fetch starts last, once the loading indicator, model, search field and adapter it
        // reports to are all in place.
        fetchSuggestions();
    }

    final void fetchSuggestions() {
        // The indicator is null until onViewCreated has run, and without it no request is made.
        if (this.loadingIndicatorView != null) {
            this.loadingIndicatorView.notifyLoadingStarted();
            // The mapper runs on whichever thread completes the query (directExecutor), while the
            // callback is posted to the UI thread executor because it updates views and the list
            // model.
            Futures.addCallback(Futures.transform(this.graphQLQueryExecutor.execute(GraphQLRequest.create(FetchLifeEventComposerDataGraphQL.createQuery().setDefaults(GraphQlQueryDefaults.getDefaults())).setCachePolicy(GraphQLCachePolicy.CACHE_FIRST).setMaxCacheAge(86400L)), new SuggestionResultMapper(this), MoreExecutors.directExecutor()), new SuggestionLoadCallback(this), this.uiThreadExecutor);
        }
    }

    private void setUpTitleBarButtons() {
        this.titleBar.setButtonSpecs(ImmutableList.of(TitleBarButtonSpec.newBuilder().setId(1).setText(getString(R.string.dialog_cancel)).asTextButton().build()));
        this.titleBar.setOnToolbarButtonListener(this.toolbarButtonListener);
    }

    final void hideKeyboard() {
        // Both are null before injection and view setup, and in that case the call is skipped.
        if (this.inputMethodManager != null && this.searchEditText != null) {
            this.inputMethodManager.hideSoftInputFromWindow(this.searchEditText.getWindowToken(), 0);
        }
    }

    private static <T extends InjectableComponentWithContext> void injectMe(T component) {
        injectFields(component, component.getContext());
    }

    /**
     * The cast assumes component is this fragment, which holds because the only caller is
     * injectMe(this).
     */
    private static void injectFields(Object component, Context context) {
        InjectorLike injector = FbInjector.get(context);
        ComposerLifeEventTypeFragment fragment = (ComposerLifeEventTypeFragment) component;
        fragment.inputMethodManager = InputMethodManagerMethodAutoProvider.getInstance(injector);
        fragment.controllerProvider = injector.getInstance(ComposerLifeEventTypeSuggestionListControllerProvider.class);
        fragment.rendererProvider = injector.getInstance(ComposerLifeEventTypeSuggestionListRendererProvider.class);
        fragment.graphQLQueryExecutor = GraphQLQueryExecutor.getInstance(injector);
        fragment.uiThreadExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    }
}
