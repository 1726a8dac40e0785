package com.facebook.composer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.Composition;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.analytics.ComposerFunnelLogger;
import com.facebook.composer.analytics.ComposerPerfLogger;
import com.facebook.composer.controller.ComposerController;
import com.facebook.composer.controller.ComposerControllerFactory;
import com.facebook.composer.controller.ComposerLifecycleController;
import com.facebook.composer.controller.ComposerLifecycleNotifier;
import com.facebook.composer.draft.ComposerDraft;
import com.facebook.composer.draft.ComposerDraftController;
import com.facebook.composer.draft.ComposerDraftFactory;
import com.facebook.composer.lifeevent.type.ComposerLifeEventTypeActivity;
import com.facebook.composer.lifeevent.type.ComposerLifeEventTypeSuggestionListController;
import com.facebook.composer.media.ComposerMediaPreprocessor;
import com.facebook.composer.minutiae.ComposerMinutiaeTracker;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.composer.publish.common.ComposerPublisher;
import com.facebook.composer.tagging.ComposerTagStore;
import com.facebook.composer.tip.ComposerTipController;
import com.facebook.composer.ui.ComposerBottomBar;
import com.facebook.composer.ui.ComposerStatusView;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Provider;

/**
 * The composer: the viewer writes a post and sends it. Its state is one ComposerModel; its parts are
 * the controllers that are set up after the status view's first draw, and the callbacks it creates.
 */
public class ComposerFragment extends FbFragment {
  public static final String EXTRA_CONFIGURATION = "extra_composer_configuration";
  public static final String EXTRA_STORY_ID = "extra_story_id";
  private static final int REQUEST_LIFE_EVENT = 8;

  ComposerModel composerModel;
  long composerOpenTime;
  final ComposerAnalyticsLogger analyticsLogger = new ComposerAnalyticsLogger();
  final ComposerFunnelLogger funnelLogger = new ComposerFunnelLogger();
  final ComposerPerfLogger perfLogger = new ComposerPerfLogger();
  final ComposerTagStore tagStore = new ComposerTagStore();
  final ComposerMinutiaeTracker minutiaeTracker = new ComposerMinutiaeTracker();
  final ComposerMediaPreprocessor mediaPreprocessor = new ComposerMediaPreprocessor();
  final ComposerDraftFactory draftFactory = new ComposerDraftFactory();
  final ComposerDraftController.DraftProvider draftProvider = new ComposerFragmentDraftProvider(this);
  ComposerDraftController draftController;
  final List<ComposerController> controllers = new ArrayList<>();
  final ComposerControllerFactory controllerFactory = new ComposerControllerFactory();
  final ComposerLifecycleController.Factory lifecycleControllerFactory = new ComposerLifecycleController.Factory();
  final ComposerLifecycleNotifier lifecycleNotifier = new ComposerLifecycleNotifier();
  final ComposerTipController tipController = new ComposerTipController();
  final ComposerSubmitEnabledController.DataProvider composerDataProvider = new ComposerFragment$35(this);
  final Provider<ComposerTitleBar> titleBarProvider = () -> this.titleBarController;
  final ComposerStatusView.TextChangeListener textChangeListener = text -> onStatusTextChanged();
  /** What the other parts' controllers take (issues 15, 16), set as they join. */
  Object eventDispatcher, statusTextProvider, attachmentsProvider, privacyDataProvider, targetDataProvider, locationProvider, taggedUsersProvider, minutiaeProvider, publishModeProvider, ratingProvider, shareParamsProvider, albumProvider, configurationProvider, keyboardStateProvider, navigationDelegate, feedAttachmentProvider;
  ComposerStatusView statusView;
  ComposerTitleBar titleBarController;
  View layoutDelegate;
  private ComposerBottomBar bottomBar;
  private TasksManager tasksManager;
  private ComposerPublisher publisher;
  private boolean resumedFromDraft;
  private boolean userInteracted;

  /** Opens on the configuration's type: a kept draft of that type resumes, a life event is picked. */
  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    FbInjector injector = FbInjector.get(getContext());
    tasksManager = TasksManager.getInstance(injector);
    publisher = new ComposerPublisher(GraphQLQueryExecutor.getInstance(injector));
    draftController = new ComposerDraftController(FbSharedPreferences.getInstance(injector), draftProvider);
    ComposerConfiguration configuration = (ComposerConfiguration) getActivity().getIntent().getSerializableExtra(EXTRA_CONFIGURATION);
    Optional<ComposerDraft> draft = draftController.loadDraft();
    resumedFromDraft = draft.isPresent() && draft.get().composerType == configuration.composerType;
    Composition composition = new Composition(resumedFromDraft ? draft.get().sessionId : UUID.randomUUID().toString());
    composition.setStatusText(resumedFromDraft ? draft.get().text : "");
    composerModel = new ComposerModel.Builder(composition, configuration).setTargetData(new ComposerTargetData(0)).setPrivacyData(new ComposerPrivacyData(false)).build();
    composerOpenTime = System.currentTimeMillis();
    if (savedInstanceState == null && configuration.composerType == ComposerType.LIFE_EVENT) {
      startActivityForResult(new Intent(getActivity(), ComposerLifeEventTypeActivity.class), REQUEST_LIFE_EVENT);
    }
  }

  /** The picked life event goes into the post and shows above the text; no pick, no post. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_LIFE_EVENT && resultCode != Activity.RESULT_OK) {
      getActivity().finish();
    } else if (requestCode == REQUEST_LIFE_EVENT) {
      composerModel.composition.setLifeEvent(data.getParcelableExtra(ComposerLifeEventTypeSuggestionListController.EXTRA_LIFE_EVENT_MODEL));
      TextView lifeEvent = (TextView) findViewById(R.id.composer_life_event);
      lifeEvent.setText(composerModel.composition.getLifeEvent().getDescription());
      lifeEvent.setVisibility(View.VISIBLE);
      refreshPostButton();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.composer_fragment, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    layoutDelegate = view;
    statusView = (ComposerStatusView) view.findViewById(R.id.composer_status_view);
    bottomBar = (ComposerBottomBar) view.findViewById(R.id.composer_bottom_bar);
    titleBarController = new ComposerTitleBar((FbTitleBar) view.findViewById(R.id.composer_titlebar), new ComposerTitleBar.StateBuilder()
        .setTitle(getString(R.string.composer_title))
        .setPrimaryButton(TitleBarButtonSpec.newBuilder().setText(getString(R.string.composer_post)).asTextButton().build())
        .setOnToolbarButtonListener(new ComposerFragment$5(this))
        .build());
    titleBarController.setOnBackPressedListener(new ComposerFragmentBackPressedListener(this));
    statusView.setOnFirstDrawListener(new ComposerFragmentFirstDrawListener(this));
  }

  @Override
  public void onPause() {
    lifecycleNotifier.notifyPause();
    super.onPause();
  }

  /** Shows the composition's text (a resumed draft's), then follows the typing. */
  void prepareViews() {
    statusView.setStatusText(composerModel.composition.getText());
    statusView.addTextChangedListener(new ComposerFragmentStatusTextWatcher(this));
  }

  void dispatchEvent(ComposerEvent event) {
    for (ComposerController controller : controllers) {
      controller.onEvent(event);
    }
  }

  ComposerBottomBar getBottomBar() {
    return bottomBar;
  }

  void focusStatusText() {
    statusView.showKeyboard();
  }

  /** Set up: the next layout logs that the text is ready. */
  void onComposerReady() {
    statusView.getViewTreeObserver().addOnGlobalLayoutListener(new ComposerFragmentGlobalLayoutListener(this));
  }

  /** After each edit: the post takes the view's text, with its entities, and the post button follows. */
  private void onStatusTextChanged() {
    composerModel.composition.setStatusText(statusView.getStatusTextWithEntities());
    userInteracted = true;
    refreshPostButton();
  }

  void refreshPostButton() {
    titleBarController.refresh();
  }

  /** Post: sends the post once; the composer closes when the server has it. */
  void onTitleBarButtonClicked() {
    if (titleBarController.isPrimaryButtonEnabled()) {
      tasksManager.startTask("publish_post", () -> publisher.publish(composerModel), new ComposerFragmentPublishCallback(this));
    }
  }

  /** Back: closes at once with nothing typed, else asks whether to discard (or keep a draft). */
  void onBackPressed() {
    if (composerModel.composition.getText().trim().isEmpty()) {
      getActivity().finish();
      return;
    }
    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
        .setMessage(R.string.composer_discard_message)
        .setPositiveButton(R.string.composer_discard, new ComposerFragmentDiscardClickListener(this))
        .setNegativeButton(R.string.composer_keep_editing, new ComposerFragmentDismissClickListener(this));
    if (draftProvider.shouldSaveDraft()) {
      dialog.setNeutralButton(R.string.composer_save_draft, new ComposerFragmentSecondaryClickListener(this));
    }
    dialog.show();
  }

  /** The discard dialog's secondary button: keeps the post as a draft and closes. */
  void handleSecondaryAction() {
    draftController.saveDraft();
    getActivity().finish();
  }

  void clearDraft() {
    draftController.clearDraft();
  }

  boolean isResumedFromDraft() {
    return resumedFromDraft;
  }

  boolean hasUserInteracted() {
    return userInteracted;
  }

  int getStatusTextLength() {
    return composerModel.composition.getText().length();
  }

  String getEntryPoint() {
    return composerModel.configuration.sourceType;
  }
}
