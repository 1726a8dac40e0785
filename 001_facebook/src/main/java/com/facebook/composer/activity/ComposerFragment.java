package com.facebook.composer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.RidgeComposerController;
import com.facebook.composer.Composition;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.analytics.ComposerFunnelLogger;
import com.facebook.composer.analytics.ComposerPerfLogger;
import com.facebook.composer.attachments.ComposerAttachment;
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
import com.facebook.composer.feedattachment.ShareComposerAttachmentController;
import com.facebook.composer.privacy.AudienceSelectorScrollGatekeeper;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.composer.privacy.PrivacyNuxState;
import com.facebook.composer.publish.common.ComposerPublisher;
import com.facebook.composer.share.ComposerLinkParser;
import com.facebook.composer.tagging.ComposerTagStore;
import com.facebook.composer.targetselection.ComposerTargetSelectorController;
import com.facebook.composer.tip.ComposerTipController;
import com.facebook.composer.ui.ComposerBottomBar;
import com.facebook.composer.ui.ComposerStatusView;
import com.facebook.composer.ui.PublishModeSelector;
import com.facebook.composer.ui.audience.SelectablePrivacyView;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.common.util.TriState;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.debug.log.BLog;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.privacy.abtest.DefaultPrivacyTransitionStringsQuickExperiment;
import com.facebook.privacy.audience.AudienceEducatorManager;
import com.facebook.privacy.model.SelectablePrivacyData;
import com.facebook.privacy.selector.AudienceTypeaheadFragment;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.facebook.ui.futures.TasksManager;
import com.facebook.widget.LazyView;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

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
  Object eventDispatcher, statusTextProvider, attachmentsProvider, privacyDataProvider, locationProvider, taggedUsersProvider, minutiaeProvider, ratingProvider, shareParamsProvider, albumProvider, configurationProvider, keyboardStateProvider, navigationDelegate, feedAttachmentProvider;
  ComposerStatusView statusView;
  ComposerTitleBar titleBarController;
  View layoutDelegate;
  private ComposerBottomBar bottomBar;
  private TasksManager tasksManager;
  private ComposerPublisher publisher;
  private boolean resumedFromDraft;
  private boolean userInteracted;

  /** Audience and its educator, share links, mentions, tags, meta text (issue 15). */
  enum OverlayMode {
    NONE,
    AUDIENCE_TYPEAHEAD
  }

  private static final int REQUEST_AUDIENCE_EDUCATOR = 7;
  OverlayMode overlayMode = OverlayMode.NONE;
  SecureContextHelper activityLauncher;
  AudienceEducatorController audienceEducatorController;
  DefaultPrivacyTransitionStringsQuickExperiment privacyStringsExperiment;
  AudienceSelectorScrollGatekeeper scrollGatekeeper;
  Provider<TriState> linkPreviewGatekeeper;
  ZeroDialogController zeroDialogController;
  View scrollView;
  final AlbumCreatorController albumCreatorController = new AlbumCreatorController();
  final ComposerPrivacyData.ChangeHandler privacyChangeHandler = this::setPrivacyData;
  final ComposerStatusView.TagsChangedListener tagsChangedListener = new ComposerFragmentTagsChangedListener(this);
  final PublishModeSelector.DataProvider publishModeProvider = new ComposerFragmentPublishModeProvider(this);
  final ComposerTargetSelectorController.DataProvider targetDataProvider = new ComposerFragment$33(this);
  final RidgeComposerController ridgeComposerController = new RidgeComposerController(new ComposerFragment$30(this));
  final ComposerLinkParser linkParser = new ComposerLinkParser();
  LazyView<SelectablePrivacyView> privacyViewStub;
  ShareComposerAttachmentController shareAttachmentController;
  ComposerMetaTextController metaTextController;
  ComposerTargetSelectorController targetSelectorController;
  PublishModeSelector publishModeSelector;
  private AudienceTypeaheadFragment audienceSelector;
  private ImmutableList<GraphQLActor> friends = ImmutableList.of();
  private final Runnable pendingUpdate = new ComposerFragmentRunnable(this);
  private boolean updatePending;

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
    if (configuration.composerType == ComposerType.SHARE) {
      composerModel = composerModel.toBuilder().setShareParams(new ComposerShareParams(null, null)).build();
    }
    activityLauncher = DefaultSecureContextHelper.getInstance(injector);
    audienceEducatorController = new AudienceEducatorController(AudienceEducatorManager.getInstance(injector), new ComposerFragment$1(this), new ComposerFragment$2(this));
    privacyStringsExperiment = DefaultPrivacyTransitionStringsQuickExperiment.getInstance(injector);
    scrollGatekeeper = new AudienceSelectorScrollGatekeeper(GatekeeperUtil.getInstance(injector));
    linkPreviewGatekeeper = () -> GatekeeperUtil.getInstance(injector).getTriState("composer_link_preview");
    zeroDialogController = ZeroDialogController.getInstance(injector);
    if (savedInstanceState == null && configuration.composerType == ComposerType.LIFE_EVENT) {
      startActivityForResult(new Intent(getActivity(), ComposerLifeEventTypeActivity.class), REQUEST_LIFE_EVENT);
    }
  }

  /** The picked life event goes into the post and shows above the text; no pick, no post. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_AUDIENCE_EDUCATOR) {
      audienceEducatorController.onActivityResult(resultCode, data);
      return;
    }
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
    scrollView = view.findViewById(R.id.composer_content_wrapper);
    privacyViewStub = new LazyView<>((ViewStub) view.findViewById(R.id.composer_privacy_view_stub), new ComposerFragmentInflateRunner(this));
    shareAttachmentController = new ShareComposerAttachmentController((ViewGroup) scrollView, new ComposerFragment$40(this), new ComposerFragment$41(this));
    metaTextController = new ComposerMetaTextController(getContext(), new ComposerFragmentMetaTextListener(this));
    statusView.setOnMinutiaeIconClickListener(icon -> metaTextController.onMinutiaeIconClicked());
    targetSelectorController = new ComposerTargetSelectorController((TextView) view.findViewById(R.id.composer_target_selector), targetDataProvider);
    publishModeSelector = (PublishModeSelector) view.findViewById(R.id.composer_publish_mode_selector);
    publishModeSelector.setDataProvider(publishModeProvider);
    bottomBar.addButton(R.string.composer_tag_people, button -> handleTagPeopleClick());
    load("ComposerPrivacyOptionsQuery", SelectablePrivacyData.class, this::onPrivacyOptionsLoaded);
    load("ComposerFriendsQuery", GraphQLActor[].class, this::onFriendsLoaded);
    updateViews();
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
    statusView.addTextChangedListener(MentionsUtils.newMentionWatcher(new ComposerFragmentMentionChangeListener(this)));
    if (composerModel.configuration.composerType == ComposerType.SHARE) {
      statusView.addTextChangedListener(new ComposerFragmentShareTextWatcher(this));
    }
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
    if (overlayMode == OverlayMode.AUDIENCE_TYPEAHEAD) {
      closeAudienceSelector();
    } else if (titleBarController.isPrimaryButtonEnabled()) {
      zeroDialogController.confirm(getActivity(), null, new ComposerFragmentZeroDialogListener(this));
    }
  }

  /** Posting goes on once the viewer has agreed to use paid data, if asked. */
  void onZeroDialogConfirmed() {
    tasksManager.startTask("publish_post", () -> publisher.publish(composerModel), new ComposerFragmentPublishCallback(this));
  }

  /** Back: closes at once with nothing typed, else asks whether to discard (or keep a draft). */
  void onBackPressed() {
    if (overlayMode == OverlayMode.AUDIENCE_TYPEAHEAD) {
      closeAudienceSelector();
      return;
    }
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

  /** Asks the server; the answer goes to the consumer while the composer is still shown. */
  private <T> void load(String query, Class<T> resultClass, Consumer<T> consumer) {
    tasksManager.startTask(query, () -> Futures.transform(GraphQLQueryExecutor.getInstance(FbInjector.get(getContext())).execute(GraphQLRequest.create(
        new TypedGraphQlQueryString<>(query, resultClass))), GraphQLResult::getData, MoreExecutors.directExecutor()), new FutureCallback<T>() {
          @Override
          public void onSuccess(T result) {
            if (isAdded()) {
              consumer.accept(result);
            }
          }

          @Override
          public void onFailure(Throwable error) {
            BLog.debug(ComposerFragment.class, query + ": " + error);
          }
        });
  }

  /** The viewer's audiences: the post takes the selected one; an educator may explain it. */
  private void onPrivacyOptionsLoaded(SelectablePrivacyData selectablePrivacyData) {
    composerModel = composerModel.toBuilder().setPrivacyData(new ComposerPrivacyData.Builder(composerModel.privacyData).setSelectablePrivacyData(selectablePrivacyData).build()).build();
    if (audienceEducatorController.maybeStart(selectablePrivacyData)) {
      composerModel = composerModel.toBuilder().setPrivacyNuxState(new PrivacyNuxState(true, true)).setPrivacyChangePending(true).build();
    }
    updateViews();
  }

  private void onFriendsLoaded(GraphQLActor[] friends) {
    this.friends = ImmutableList.copyOf(friends);
    statusView.setMentionFriends(this.friends);
  }

  /** A change of audience, from the selector or the educator. */
  private void setPrivacyData(ComposerPrivacyData privacyData) {
    composerModel = composerModel.toBuilder().setPrivacyData(new ComposerPrivacyData(true, privacyData.selectablePrivacyData)).build();
    updateViews();
  }

  void applyPrivacyOption(GraphQLPrivacyOption option) {
    privacyChangeHandler.setPrivacyData(new ComposerPrivacyData.Builder(composerModel.privacyData)
        .setSelectablePrivacyData(new SelectablePrivacyData(composerModel.privacyData.selectablePrivacyData.options, option)).build());
  }

  void showMoreAudienceOptions() {
    openAudienceSelector();
  }

  /** Opens the audience selector, in place of the bottom bar. */
  void openAudienceSelector() {
    if (overlayMode != OverlayMode.AUDIENCE_TYPEAHEAD) {
      getBottomBar().setVisibility(View.GONE);
      audienceSelector = new AudienceTypeaheadFragment().setUp(composerModel.privacyData.selectablePrivacyData, new ComposerFragmentAudienceListener(this), new ComposerFragmentPrivacyUpdater(this));
      getChildFragmentManager().beginTransaction().add(R.id.composer_audience_selector_container, audienceSelector).commitNow();
    }
  }

  void closeAudienceSelector() {
    getChildFragmentManager().beginTransaction().remove(audienceSelector).commitNow();
  }

  void onAudienceEducatorFinished() {
    composerModel = composerModel.toBuilder().setPrivacyNuxState(new PrivacyNuxState(true, false)).setPrivacyChangePending(false).build();
  }

  void onInflatedViewClicked() {
    openAudienceSelector();
  }

  boolean isFullScreen() {
    return (getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
  }

  SelectablePrivacyView.DisplayMode getPrivacyDisplayMode() {
    return isFullScreen() ? SelectablePrivacyView.DisplayMode.NAME_ONLY : SelectablePrivacyView.DisplayMode.LABELED;
  }

  TitleBarButtonSpec getSelectorDoneButton() {
    return TitleBarButtonSpec.newBuilder().setText(getString(R.string.composer_audience_selector_done)).asTextButton().build();
  }

  /** The quick camera closes here once it joins (issue 16). */
  void dismissQuickCam() {
  }

  boolean shouldParseShareLinks() {
    return composerModel.shareParams.shareable == null;
  }

  ComposerLinkParser getLinkParser() {
    return linkParser;
  }

  void updateShareAttachment() {
    showShareAttachment(false);
  }

  void showShareAttachmentPreview() {
    showShareAttachment(true);
  }

  private void showShareAttachment(boolean preview) {
    composerModel = composerModel.toBuilder().setShareAttachment(composerModel.shareParams).build();
    shareAttachmentController.update(preview);
  }

  /** The link is dismissed: not offered again in this post. */
  void removeShareAttachment() {
    composerModel.composition.getDismissedLinks().add(composerModel.shareParams.linkForShare);
    composerModel = composerModel.toBuilder().setShareParams(new ComposerShareParams(null, null)).setShareAttachment(null).build();
    shareAttachmentController.update(false);
    refreshPostButton();
  }

  /** Offers the viewer's friends to tag; the picked ones are the post's tagged people. */
  void handleTagPeopleClick() {
    String[] names = new String[friends.size()];
    boolean[] tagged = new boolean[friends.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = friends.get(i).getName();
      tagged[i] = composerModel.composition.getTaggedUsers().contains(friends.get(i));
    }
    new AlertDialog.Builder(getActivity())
        .setTitle(R.string.composer_tag_people)
        .setMultiChoiceItems(names, tagged, (dialog, which, checked) -> tagged[which] = checked)
        .setPositiveButton(R.string.composer_audience_selector_done, (dialog, which) -> {
          ImmutableList.Builder<GraphQLActor> picked = ImmutableList.builder();
          for (int i = 0; i < tagged.length; i++) {
            if (tagged[i]) {
              picked.add(friends.get(i));
            }
          }
          composerModel.composition.setTaggedUsers(picked.build());
          tagsChangedListener.onTagsChanged();
        })
        .show();
  }

  /** Taps on the place and the feeling or activity are logged; their pickers come with issue 16. */
  void handlePlaceClick() {
    logEvent(ComposerAnalyticsLogger.Events.COMPOSER_META_TEXT_PLACE_CLICK);
  }

  void handleMinutiaeClick() {
    logEvent(ComposerAnalyticsLogger.Events.COMPOSER_META_TEXT_MINUTIAE_CLICK);
  }

  void handleMinutiaeIconClick() {
    logEvent(ComposerAnalyticsLogger.Events.COMPOSER_MINUTIAE_ICON_CLICK);
  }

  private void logEvent(ComposerAnalyticsLogger.Events event) {
    analyticsLogger.logEvent(event, composerModel.composition.getSessionId());
  }

  /** The views show the media's tags anew (issue 16 shows the media themselves). */
  void refreshMediaItems(List<ComposerAttachment> mediaItems) {
    updateViews();
  }

  /** Updates the views once, after the changes now under way. */
  void updateViews() {
    if (!updatePending) {
      updatePending = true;
      getView().post(pendingUpdate);
    }
  }

  void runPendingUpdate() {
    updatePending = false;
    if (composerModel.privacyData.selectablePrivacyData != null) {
      privacyViewStub.get().bind(getPrivacyDisplayMode(), composerModel.privacyData);
    }
    targetSelectorController.refresh();
    publishModeSelector.refresh();
    // The place and the feeling or activity join the meta text with issue 16.
    metaTextController.update(composerModel.composition.getTaggedUsers(), null, null, null);
  }
}
