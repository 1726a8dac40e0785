/*
 * Builds the post's model in onFragmentCreate from the intent's configuration and from a stored
 * draft, if it has the same type. onViewCreated then wires the title bar, status view, selectors
 * and footers, starts the audience and friends queries, and queues background tasks whose
 * callbacks update the model. Any change to the view state goes through updateViews, which merges
 * many requests into one posted runPendingUpdate. Posting first passes the zero-data confirmation
 * and then runs the publisher task. Back presses are handled in order: the audience overlay, then
 * the camera, then empty text, then the discard dialog.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.errorreporting.ErrorReporter;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.util.TriState;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.ComposerLocationProductsPresenter;
import com.facebook.composer.ComposerModel;
import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.ComposerViewerLoader;
import com.facebook.composer.RidgeComposerController;
import com.facebook.composer.Composition;
import com.facebook.composer.ReviewLengthController;
import com.facebook.composer.abtest.ComposerQuickCamExperiment;
import com.facebook.composer.analytics.ComposerAnalyticsLogger;
import com.facebook.composer.analytics.ComposerFunnelLogger;
import com.facebook.composer.analytics.ComposerPerfLogger;
import com.facebook.composer.attachments.ComposerAttachment;
import com.facebook.composer.attachments.ComposerAttachmentsController;
import com.facebook.composer.controller.ComposerController;
import com.facebook.composer.controller.ComposerControllerFactory;
import com.facebook.composer.controller.ComposerLifecycleController;
import com.facebook.composer.controller.ComposerLifecycleNotifier;
import com.facebook.composer.draft.ComposerDraft;
import com.facebook.composer.draft.ComposerDraftController;
import com.facebook.composer.draft.ComposerDraftFactory;
import com.facebook.composer.feedattachment.MinutiaeSimplePageComposerAttachmentController;
import com.facebook.composer.lifeevent.type.ComposerLifeEventTypeActivity;
import com.facebook.composer.lifeevent.type.ComposerLifeEventTypeSuggestionListController;
import com.facebook.composer.media.ComposerMediaPreprocessor;
import com.facebook.composer.metatext.MinutiaeIcon;
import com.facebook.composer.minutiae.ComposerMinutiaeController;
import com.facebook.composer.minutiae.ComposerMinutiaeTracker;
import com.facebook.composer.minutiae.model.MinutiaeObject;
import com.facebook.composer.privacy.ComposerPrivacyData;
import com.facebook.composer.protocol.ComposerService;
import com.facebook.composer.publish.common.ComposerLocation;
import com.facebook.composer.publish.common.ComposerPublisher;
import com.facebook.composer.quickcam.ComposerQuickCamTransition;
import com.facebook.composer.robotext.ComposerRobotextController;
import com.facebook.composer.tagging.ComposerTagStore;
import com.facebook.composer.tasks.ComposerTaskId;
import com.facebook.composer.tasks.ComposerTaskManager;
import com.facebook.composer.feedattachment.ShareComposerAttachmentController;
import com.facebook.composer.privacy.AudienceSelectorScrollGatekeeper;
import com.facebook.composer.privacy.PrivacyNuxState;
import com.facebook.composer.share.ComposerLinkParser;
import com.facebook.composer.targetselection.ComposerTargetSelectorController;
import com.facebook.composer.tip.ComposerTipController;
import com.facebook.composer.tip.UnderwoodReorderTipController;
import com.facebook.composer.ui.ComposerAppAttributionController;
import com.facebook.composer.ui.ComposerBottomBar;
import com.facebook.composer.ui.ComposerRatingViewLike;
import com.facebook.composer.ui.ComposerStatusView;
import com.facebook.composer.ui.footerbar.ComposerMinutiaeFooterBarController;
import com.facebook.composer.ui.footerbar.ComposerPickDateFooterBarController;
import com.facebook.composer.ui.footerbar.ComposerQuickCamFooterBarController;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.facerec.manager.FaceTagApplier;
import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.composer.ui.PublishModeSelector;
import com.facebook.composer.ui.audience.SelectablePrivacyView;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.debug.log.BLog;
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
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.MediaItemFactory;
import com.facebook.ipc.media.PhotoItem;
import com.facebook.prefs.shared.BooleanSetting;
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
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import javax.inject.Provider;

/**
 * The composer: the viewer writes a post and sends it. Its state is one ComposerModel; its parts are
 * the controllers that are set up after the status view's first draw, and the callbacks it creates.
 */
public class ComposerFragment extends FbFragment {
  /**
   * onFragmentCreate reads this extra and uses its composerType without a null check, so the
   * activity must be started with a ComposerConfiguration under this key.
   */
  public static final String EXTRA_CONFIGURATION = "extra_composer_configuration";
  public static final String EXTRA_STORY_ID = "extra_story_id";
  /**
   * onActivityResult routes on request codes, so this must stay different from
   * REQUEST_AUDIENCE_EDUCATOR (7).
   */
  private static final int REQUEST_LIFE_EVENT = 8;

  /**
   * Whole-model changes such as privacy, share params and attribution replace this field through
   * toBuilder, while the composition inside it is edited in place.
   */
  ComposerModel composerModel;
  long composerOpenTime;
  final ComposerAnalyticsLogger analyticsLogger = new ComposerAnalyticsLogger();
  final ComposerFunnelLogger funnelLogger = new ComposerFunnelLogger();
  final ComposerPerfLogger perfLogger = new ComposerPerfLogger();
  /**
   * The supplier reads composerModel on every call, so it works even though the model is only
   * built later, in onFragmentCreate.
   */
  final ComposerTagStore tagStore = new ComposerTagStore(() -> composerModel.composition);
  final ComposerMinutiaeTracker minutiaeTracker = new ComposerMinutiaeTracker();
  final ComposerMediaPreprocessor mediaPreprocessor = new ComposerMediaPreprocessor();
  final ComposerDraftFactory draftFactory = new ComposerDraftFactory();
  final ComposerDraftController.DraftProvider draftProvider = new ComposerFragmentDraftProvider(this);
  ComposerDraftController draftController;
  /**
   * dispatchEvent hands each event to every controller in list order.
   */
  final List<ComposerController> controllers = new ArrayList<>();
  final ComposerControllerFactory controllerFactory = new ComposerControllerFactory();
  final ComposerLifecycleController.Factory lifecycleControllerFactory = new ComposerLifecycleController.Factory();
  final ComposerLifecycleNotifier lifecycleNotifier = new ComposerLifecycleNotifier();
  final ComposerTipController tipController = new ComposerTipController();
  final ComposerSubmitEnabledController.DataProvider composerDataProvider = new ComposerFragment$35(this);
  /**
   * Returns the field's current value, which stays null until onViewCreated builds the title bar.
   */
  final Provider<ComposerTitleBar> titleBarProvider = () -> this.titleBarController;
  final ComposerStatusView.TextChangeListener textChangeListener = text -> onStatusTextChanged();
  /** The controller factory's other inputs; the one controller it builds, the post button's, reads none of them. */
  Object eventDispatcher, statusTextProvider, attachmentsProvider, privacyDataProvider, locationProvider, taggedUsersProvider, minutiaeProvider, ratingProvider, shareParamsProvider, albumProvider, configurationProvider, keyboardStateProvider, navigationDelegate, feedAttachmentProvider;
  ComposerStatusView statusView;
  ComposerTitleBar titleBarController;
  View layoutDelegate;
  private ComposerBottomBar bottomBar;
  private TasksManager tasksManager;
  private ComposerPublisher publisher;
  /**
   * True only when a stored draft exists and its composer type matches the configuration's.
   */
  private boolean resumedFromDraft;
  /**
   * Set by onStatusTextChanged and never cleared.
   */
  private boolean userInteracted;
  static final String TAG = "ComposerFragment";
  public static final String EXTRA_PLACE = "extra_composer_place";
  public static final String EXTRA_REPORT_PLACE_ERRORS = "extra_composer_report_place_errors";
  public static final String EXTRA_APP_ATTRIBUTION = "extra_composer_app_attribution";
  public static final String EXTRA_OG_ACTION_TYPE = "extra_composer_og_action_type";
  public static final String EXTRA_OG_ACTION_PROPERTIES = "extra_composer_og_action_properties";
  /**
   * setUpParts binds this key with a default of true, unlike the experiment's flag, which defaults
   * to false.
   */
  public static final String IMPLICIT_LOCATION_SETTING = "location/implicit_location_enabled";
  /**
   * Present exactly while the camera child fragment is attached: openQuickCam sets it after
   * building the camera, and dismissQuickCam clears it after removing the camera.
   */
  Optional<ComposerQuickCamFragment> quickCamFragment = Optional.absent();
  /**
   * get() throws while the Optional is absent, so use this provider only while a camera is open.
   */
  final Provider<ComposerQuickCamFragment> quickCamFragmentProvider = () -> quickCamFragment.get();
  final ComposerQuickCamTransition.Factory quickCamTransitionFactory = new ComposerQuickCamTransition.Factory();
  ComposerQuickCamTransition quickCamTransition;
  final ComposerQuickCamCloseController quickCamCloseController = new ComposerQuickCamCloseController(new ComposerFragment$31(this), () -> quickCamFragment.isPresent());
  final MediaItemFactory mediaItemFactory = new MediaItemFactory();
  /**
   * A cached pool makes threads on demand and has no fixed size; setUpParts passes it to the face
   * box prioritizer.
   */
  final ListeningExecutorService backgroundExecutor = MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());
  /**
   * Results are posted to the main thread's handler. onDestroy disposes all tasks still held here.
   */
  final ComposerTaskManager taskManager = new ComposerTaskManager(new Handler(Looper.getMainLooper())::post);
  final ErrorReporter errorReporter = new ErrorReporter();
  final MinutiaeSimplePageComposerAttachmentController.Callback minutiaeCallback = new ComposerFragment$39(this);
  ComposerAttachmentsController attachmentsController;
  UnderwoodReorderTipController reorderTipController;
  BooleanSetting reorderTipGatekeeper, implicitLocationSetting;
  FaceBoxPrioritizer faceBoxPrioritizer;
  FaceTagApplier faceTagApplier;
  ComposerService composerService;
  ComposerQuickCamExperiment quickCamExperiment;
  Provider<TriState> appAttributionGatekeeper;
  ComposerAppAttributionController appAttributionController, appAttributionFooterController;
  ComposerRobotextController robotextController;
  AlbumCreatorController albumCreatorController;
  ReviewLengthController reviewLengthController;
  ComposerMinutiaeController minutiaeController;
  ComposerViewerLoader loader;
  Location lastLocation;
  private ComposerQuickCamFooterBarController quickCamFooter;
  private ComposerMinutiaeFooterBarController minutiaeFooter;
  private ComposerPickDateFooterBarController pickDateFooter;
  private MinutiaeSimplePageComposerAttachmentController minutiaeAttachment;
  /**
   * Counts outstanding fetches, and the progress view is visible while the count is above zero. It
   * is raised for the intent's place and in onLoadComplete, and lowered in onFetchComplete, which
   * showError also calls.
   */
  private int pendingFetches;
  /**
   * Keeps the face-tag toast to at most one showing per fragment instance.
   */
  private boolean faceTagNuxShown;

  enum OverlayMode {
    NONE,
    AUDIENCE_TYPEAHEAD
  }

  static final int REQUEST_AUDIENCE_EDUCATOR = 7;
  OverlayMode overlayMode = OverlayMode.NONE;
  SecureContextHelper activityLauncher;
  AudienceEducatorController audienceEducatorController;
  DefaultPrivacyTransitionStringsQuickExperiment privacyStringsExperiment;
  AudienceSelectorScrollGatekeeper scrollGatekeeper;
  Provider<TriState> linkPreviewGatekeeper;
  ZeroDialogController zeroDialogController;
  View scrollView;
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
  /**
   * Empty until the friends query returns, so the tag dialog lists no names before then.
   */
  private ImmutableList<GraphQLActor> friends = ImmutableList.of();
  private final Runnable pendingUpdate = new ComposerFragmentRunnable(this);
  /**
   * Together with pendingUpdate, this makes any number of updateViews calls queue only one
   * runPendingUpdate.
   */
  private boolean updatePending;

  /** Opens on the configuration's type: a kept draft of that type resumes, a life event is picked. */
  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    FbInjector injector = FbInjector.get(getContext());
    tasksManager = TasksManager.getInstance(injector);
    publisher = new ComposerPublisher(GraphQLQueryExecutor.getInstance(injector), mediaPreprocessor);
    draftController = new ComposerDraftController(FbSharedPreferences.getInstance(injector), draftProvider);
    ComposerConfiguration configuration = (ComposerConfiguration) getActivity().getIntent().getSerializableExtra(EXTRA_CONFIGURATION);
    Optional<ComposerDraft> draft = draftController.loadDraft();
    // A draft of a different type is ignored, so the composer starts with a fresh random session
    // id and empty text.
    resumedFromDraft = draft.isPresent() && draft.get().composerType == configuration.composerType;
    Composition composition = new Composition(resumedFromDraft ? draft.get().sessionId : UUID.randomUUID().toString());
    composition.setStatusText(resumedFromDraft ? draft.get().text : "");
    // The model starts with target data 0 and ComposerPrivacyData(false); onPrivacyOptionsLoaded
    // later merges the loaded audiences into it.
    composerModel = new ComposerModel.Builder(composition, configuration).setTargetData(new ComposerTargetData(0)).setPrivacyData(new ComposerPrivacyData(false)).build();
    composerOpenTime = System.currentTimeMillis();
    // Share composers start with empty share params, so shouldParseShareLinks sees a null
    // shareable and link parsing is on.
    if (configuration.composerType == ComposerType.SHARE) {
      composerModel = composerModel.toBuilder().setShareParams(new ComposerShareParams(null, null)).build();
    }
    activityLauncher = DefaultSecureContextHelper.getInstance(injector);
    audienceEducatorController = new AudienceEducatorController(AudienceEducatorManager.getInstance(injector), new ComposerFragment$1(this), new ComposerFragment$2(this));
    privacyStringsExperiment = DefaultPrivacyTransitionStringsQuickExperiment.getInstance(injector);
    scrollGatekeeper = new AudienceSelectorScrollGatekeeper(GatekeeperUtil.getInstance(injector));
    // The gatekeeper is read on each get() call, not once here.
    linkPreviewGatekeeper = () -> GatekeeperUtil.getInstance(injector).getTriState("composer_link_preview");
    zeroDialogController = ZeroDialogController.getInstance(injector);
    // Runs only on a fresh create, so a recreated fragment does not open the picker again. The
    // result comes back with REQUEST_LIFE_EVENT.
    if (savedInstanceState == null && configuration.composerType == ComposerType.LIFE_EVENT) {
      startActivityForResult(new Intent(getActivity(), ComposerLifeEventTypeActivity.class), REQUEST_LIFE_EVENT);
    }
  }

  /** The picked life event goes into the post and shows above the text; no pick, no post. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Every educator result, OK or not, is handed on; the controller itself decides what a cancel
    // means.
    if (requestCode == REQUEST_AUDIENCE_EDUCATOR) {
      audienceEducatorController.onActivityResult(resultCode, data);
      return;
    }
    // Cancelling the life event picker closes the host activity, not only the picker.
    if (requestCode == REQUEST_LIFE_EVENT && resultCode != Activity.RESULT_OK) {
      getActivity().finish();
    } else if (requestCode == REQUEST_LIFE_EVENT) {
      // On RESULT_OK, data must carry the life event extra, because its description is read right
      // below.
      composerModel.composition.setLifeEvent(data.getParcelableExtra(ComposerLifeEventTypeSuggestionListController.EXTRA_LIFE_EVENT_MODEL));
      TextView lifeEvent = (TextView) findViewById(R.id.composer_life_event);
      lifeEvent.setText(composerModel.composition.getLifeEvent().getDescription());
      lifeEvent.setVisibility(View.VISIBLE);
      // Refreshes the post button so that its state reflects the newly set life event.
      refreshPostButton();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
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
    // Needs statusView and bottomBar from the lines above. It also copies app attribution and Open
    // Graph extras from the intent into the model.
    setUpParts(view);
    scrollView = view.findViewById(R.id.composer_content_wrapper);
    // The privacy view is inflated from its stub only the first time runPendingUpdate asks for it.
    privacyViewStub = new LazyView<>((ViewStub) view.findViewById(R.id.composer_privacy_view_stub), new ComposerFragmentInflateRunner(this));
    // scrollView must be a ViewGroup whose first child is also a ViewGroup; the share attachment
    // is placed inside that child.
    shareAttachmentController = new ShareComposerAttachmentController((ViewGroup) ((ViewGroup) scrollView).getChildAt(0), new ComposerFragment$40(this), new ComposerFragment$41(this));
    metaTextController = new ComposerMetaTextController(getContext(), new ComposerFragmentMetaTextListener(this));
    statusView.setOnMinutiaeIconClickListener(icon -> metaTextController.onMinutiaeIconClicked());
    targetSelectorController = new ComposerTargetSelectorController((TextView) view.findViewById(R.id.composer_target_selector), targetDataProvider);
    publishModeSelector = (PublishModeSelector) view.findViewById(R.id.composer_publish_mode_selector);
    publishModeSelector.setDataProvider(publishModeProvider);
    bottomBar.addButton(R.string.composer_tag_people, button -> handleTagPeopleClick());
    // Both queries run in the background, and their results are applied only if the fragment is
    // still added when they arrive.
    load("ComposerPrivacyOptionsQuery", SelectablePrivacyData.class, this::onPrivacyOptionsLoaded);
    load("ComposerFriendsQuery", GraphQLActor[].class, this::onFriendsLoaded);
    // setUpParts has already queued a refresh, and the updatePending flag folds this call into
    // that same one.
    updateViews();
  }

  @Override
  public void onDestroy() {
    taskManager.disposeAll();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // Pause listeners are told before the superclass handles the pause.
    lifecycleNotifier.notifyPause();
    super.onPause();
  }

  /** Shows the composition's text (a resumed draft's), then follows the typing. */
  void prepareViews() {
    // The text is set before any watcher is added, so restoring a draft's text does not reach
    // those watchers.
    statusView.setStatusText(composerModel.composition.getText());
    statusView.addTextChangedListener(new ComposerFragmentStatusTextWatcher(this));
    // Only recommendation composers create reviewLengthController, in setUpParts; for every other
    // type it is null.
    if (reviewLengthController != null) {
      statusView.addTextChangedListener(reviewLengthController);
    }
    statusView.addTextChangedListener(MentionsUtils.newMentionWatcher(new ComposerFragmentMentionChangeListener(this)));
    // Only share composers watch the text for links.
    if (composerModel.configuration.composerType == ComposerType.SHARE) {
      statusView.addTextChangedListener(new ComposerFragmentShareTextWatcher(this));
    }
  }

  /**
   * Every controller sees the event before any view refresh; only ON_DATASET_CHANGE also queues
   * one.
   */
  void dispatchEvent(ComposerEvent event) {
    for (ComposerController controller : controllers) {
      controller.onEvent(event);
    }
    if (event == ComposerEvent.ON_DATASET_CHANGE) {
      updateViews();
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
    // The listener is added here and runs on a later layout pass, not immediately.
    statusView.getViewTreeObserver().addOnGlobalLayoutListener(new ComposerFragmentGlobalLayoutListener(this));
  }

  /** After each edit: the post takes the view's text, with its entities, and the post button follows. */
  private void onStatusTextChanged() {
    // The composition stores the text with its entities, not only the plain characters shown in
    // the view.
    composerModel.composition.setStatusText(statusView.getStatusTextWithEntities());
    userInteracted = true;
    refreshPostButton();
  }

  /**
   * titleBarController must already exist, so this only works after onViewCreated.
   */
  void refreshPostButton() {
    titleBarController.refresh();
  }

  /** Post: sends the post once; the composer closes when the server has it. */
  void onTitleBarButtonClicked() {
    // While the audience selector is open, the primary button closes it instead of posting.
    if (overlayMode == OverlayMode.AUDIENCE_TYPEAHEAD) {
      closeAudienceSelector();
    } else if (titleBarController.isPrimaryButtonEnabled()) {
      zeroDialogController.confirm(getActivity(), null, new ComposerFragmentZeroDialogListener(this));
    }
  }

  /** Posting goes on once the viewer has agreed to use paid data, if asked. */
  void onZeroDialogConfirmed() {
    // The publisher receives the whole model, and the result goes to
    // ComposerFragmentPublishCallback.
    tasksManager.startTask("publish_post", () -> publisher.publish(composerModel), new ComposerFragmentPublishCallback(this));
  }

  /** Back: closes at once with nothing typed, else asks whether to discard (or keep a draft). */
  void onBackPressed() {
    if (overlayMode == OverlayMode.AUDIENCE_TYPEAHEAD) {
      closeAudienceSelector();
      return;
    }
    // A true result means the camera close controller used the press, and nothing else happens.
    if (quickCamCloseController.onBackPressed()) {
      return;
    }
    // Whitespace-only text counts as empty. For example, text of two spaces closes the composer at
    // once, with no dialog, whatever else the post holds.
    if (composerModel.composition.getText().trim().isEmpty()) {
      getActivity().finish();
      return;
    }
    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
        .setMessage(R.string.composer_discard_message)
        .setPositiveButton(R.string.composer_discard, new ComposerFragmentDiscardClickListener(this))
        .setNegativeButton(R.string.composer_keep_editing, new ComposerFragmentDismissClickListener(this));
    // The keep-draft button is added only when the draft provider says a draft should be saved;
    // otherwise the dialog has just two buttons.
    if (draftProvider.shouldSaveDraft()) {
      dialog.setNeutralButton(R.string.composer_save_draft, new ComposerFragmentSecondaryClickListener(this));
    }
    dialog.show();
  }

  /** The discard dialog's secondary button: keeps the post as a draft and closes. */
  void handleSecondaryAction() {
    // The draft is saved before finish, while the model still holds the text.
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

  private void setUpParts(View view) {
    FbInjector injector = FbInjector.get(getContext());
    FbSharedPreferences preferences = FbSharedPreferences.getInstance(injector);
    GraphQLQueryExecutor executor = GraphQLQueryExecutor.getInstance(injector);
    Executor uiExecutor = FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector);
    GatekeeperUtil gatekeepers = GatekeeperUtil.getInstance(injector);
    Intent intent = getActivity().getIntent();
    // Extras that are missing become null attribution, null Open Graph strings and false for
    // reporting place errors.
    composerModel = composerModel.toBuilder().setAppAttribution((ComposerAppAttribution) intent.getSerializableExtra(EXTRA_APP_ATTRIBUTION))
        .setOpenGraphAction(intent.getStringExtra(EXTRA_OG_ACTION_TYPE), intent.getStringExtra(EXTRA_OG_ACTION_PROPERTIES))
        .setReportPlaceErrors(intent.getBooleanExtra(EXTRA_REPORT_PLACE_ERRORS, false)).build();
    composerService = new ComposerService(executor);
    loader = new ComposerViewerLoader(preferences, executor);
    quickCamExperiment = new ComposerQuickCamExperiment(preferences);
    // Defaults to true when the key has never been stored.
    implicitLocationSetting = new BooleanSetting(preferences, IMPLICIT_LOCATION_SETTING, true);
    // The gatekeeper key is read like a stored preference, with true as its default.
    reorderTipGatekeeper = new BooleanSetting(preferences, GkPrefKeys.getGatekeeperKey("composer_reorder_tip"), true);
    appAttributionGatekeeper = () -> gatekeepers.getTriState("composer_app_attribution_footer");
    faceTagApplier = new FaceTagApplier(gatekeepers);
    faceBoxPrioritizer = new FaceBoxPrioritizer(backgroundExecutor, uiExecutor);
    attachmentsController = new ComposerAttachmentsController(preferences, () -> composerModel.composition);
    reorderTipController = new UnderwoodReorderTipController(view.findViewById(R.id.composer_reorder_tip), new ComposerFragment$19(this));
    minutiaeController = new ComposerMinutiaeController(getContext(), minutiaeTracker);
    statusView.setHintSupplier(this::getStatusHint);
    quickCamFooter = new ComposerQuickCamFooterBarController(view.findViewById(R.id.composer_footer_camera), new ComposerFragment$34(this), v -> openQuickCam());
    minutiaeFooter = new ComposerMinutiaeFooterBarController(view.findViewById(R.id.composer_footer_minutiae), new ComposerFragment$20(this),
        v -> minutiaeController.choose(getContext(), this::setMinutiae));
    // A picked date goes straight into the composition bound here.
    pickDateFooter = new ComposerPickDateFooterBarController(view.findViewById(R.id.composer_footer_date), new ComposerFragment$22(this), composerModel.composition::setLifeEventDate);
    minutiaeAttachment = new MinutiaeSimplePageComposerAttachmentController(view.findViewById(R.id.composer_feed_attachment), new ComposerFragment$38(this), this::setMinutiae, new ComposerFragmentAttachmentListener(this));
    robotextController = new ComposerRobotextController(executor, view.findViewById(R.id.composer_robotext));
    // Only TriState.YES puts the attribution in the footer; NO and UNSET use the inline view.
    // Exactly one of the two controllers is created, and the other stays null.
    if (appAttributionGatekeeper.get() == TriState.YES) {
      appAttributionFooterController = new ComposerAppAttributionController(view.findViewById(R.id.composer_footer_app_attribution), () -> composerModel.appAttribution);
    } else {
      appAttributionController = new ComposerAppAttributionController(view.findViewById(R.id.composer_app_attribution), () -> composerModel.appAttribution);
    }
    // The album form is built only for album creation; albumCreatorController stays null for every
    // other type.
    if (composerModel.configuration.composerType == ComposerType.ALBUM_CREATION) {
      albumCreatorController = new AlbumCreatorController(view.findViewById(R.id.composer_album_creator), new ComposerFragment$37(this), new ComposerFragmentAlbumCreatorCallback(this));
    }
    // Only recommendations show the rating view and the review length counter.
    if (composerModel.configuration.composerType == ComposerType.RECOMMENDATION) {
      ComposerRatingViewLike ratingView = view.findViewById(R.id.composer_rating);
      ratingView.setVisibility(View.VISIBLE);
      ratingView.setRatingListener(new ComposerFragmentRatingListener(this));
      reviewLengthController = new ReviewLengthController(view.findViewById(R.id.composer_review_length), new ComposerFragment$42(this));
    }
    taskManager.runTask(ComposerTaskId.LOAD, new ComposerFragmentLoadCallable(this), new ComposerFragmentRefreshCallback(this));
    FacebookPlace place = (FacebookPlace) intent.getSerializableExtra(EXTRA_PLACE);
    // The count is raised before the fetch starts, so the progress view is visible while it runs.
    if (place != null) {
      pendingFetches++;
      taskManager.runTask(ComposerTaskId.FETCH_PLACE, new ComposerFragment$49(this, place), new ComposerFragmentPlaceNameCallback(this, place));
    }
    // attributions from the intent are the only ones checked here, so the app name is fetched only
    // when the intent supplied one.
    if (composerModel.appAttribution != null) {
      taskManager.runTask(ComposerTaskId.FETCH_APP_NAME, new ComposerFragment$45(this), new ComposerFragment$46(this));
    }
    // This checks that the extra exists, not its value, so an extra present with a null value
    // still starts the fetch.
    if (intent.hasExtra(EXTRA_OG_ACTION_TYPE)) {
      taskManager.runTask(ComposerTaskId.FETCH_ROBOTEXT, new ComposerFragment$47(this, intent.getStringExtra(EXTRA_OG_ACTION_TYPE), intent.getStringExtra(EXTRA_OG_ACTION_PROPERTIES)), new ComposerFragment$48(this));
    }
    new ComposerLocationProductsPresenter(view.findViewById(R.id.composer_location_products), new ComposerFragment$32(this)).start();
    updateViews();
  }

  /** The parts' views follow the model. */
  private void refreshParts() {
    ((TextView) findViewById(R.id.composer_viewer_name)).setText(loader.getName());
    // Example: with the place fetch and the load's fetch both pending, the count is 2 and the
    // progress view shows; it hides only at 0.
    findViewById(R.id.composer_progress).setVisibility(pendingFetches > 0 ? View.VISIBLE : View.GONE);
    refreshPlaceViews();
    quickCamFooter.refresh();
    minutiaeFooter.refresh();
    pickDateFooter.refresh();
    minutiaeAttachment.refresh();
    refreshPostButton();
  }

  /** The place, else the location as the product says. */
  void refreshPlaceViews() {
    // A place comes first, then an exact location, then the implicit region; with none of them the
    // text is empty.
    FacebookPlace place = composerModel.composition.getPlace();
    // location is only read when isExactLocationChosen is true.
    ComposerLocation location = composerModel.location;
    String region = composerModel.composition.getImplicitLocation();
    ((TextView) findViewById(R.id.composer_location)).setText(place != null ? getString(R.string.composer_at_place, place.name, place.latitude, place.longitude)
        : composerModel.isExactLocationChosen() ? getString(R.string.composer_at_location, location.latitude, location.longitude)
        : region != null ? getString(R.string.composer_near, region) : "");
  }

  void onPlaceChanged(FacebookPlace place) {
    // Any place change clears the implicit region, so refreshPlaceViews then falls back to the
    // place or the exact location.
    composerModel.composition.setImplicitLocation(null);
  }

  private CharSequence getStatusHint() {
    // A positive rating picks the review hint, otherwise attachments pick the photo hint,
    // otherwise the status hint. The rating is passed as the format argument in every case. For
    // example, rating 0 with one attachment gives the photo hint.
    int rating = composerModel.composition.getRating();
    return getString(rating > 0 ? R.string.composer_review_hint : composerModel.composition.hasAttachments() ? R.string.composer_photo_hint : R.string.composer_status_hint, rating);
  }

  /**
   * The place views are refreshed at once, before the implicit location check runs; the new
   * location goes to that check's callback.
   */
  static void onLocationUpdated(ComposerFragment fragment, Location location) {
    fragment.refreshPlaceViews();
    fragment.taskManager.runTask(ComposerTaskId.CHECK_IMPLICIT_LOCATION, new ComposerFragment$43(fragment), new ComposerFragment$44(fragment, location));
  }

  void onLoadComplete() {
    // Raised before the FETCH task starts, and onFetchComplete lowers it again.
    pendingFetches++;
    updateViews();
    taskManager.runTask(ComposerTaskId.FETCH, new ComposerFragmentFetchCallable(this), new ComposerFragmentFetchCompleteCallback(this));
  }

  void onFetchComplete() {
    // Each call must match one increment. For example, going from 1 to 0 hides the progress view.
    pendingFetches--;
    updateViews();
  }

  static void reportError(ComposerFragment fragment, Throwable error, String message) {
    fragment.errorReporter.reportSoftError(TAG, message, error);
  }

  /**
   * Reports the error, shows a toast and then ends one pending fetch through onFetchComplete, so
   * it belongs to failures of counted fetches.
   */
  static void showError(ComposerFragment fragment, Throwable error, String message) {
    reportError(fragment, error, message);
    Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
    fragment.onFetchComplete();
  }

  void setMinutiae(MinutiaeObject minutiaeObject) {
    // The choice reaches the model through minutiaeCallback, and then a view refresh is queued.
    minutiaeCallback.onMinutiaeChanged(minutiaeObject);
    updateViews();
  }

  void openQuickCam() {
    ComposerQuickCamFragment camera = new ComposerQuickCamFragment();
    // The callback and data provider are set before the camera is added, so they exist once it is
    // attached.
    camera.callback = new ComposerFragmentQuickCamCallback(this);
    camera.dataProvider = new ComposerFragment$36(this);
    quickCamFragment = Optional.of(camera);
    // commitNow attaches the camera right away, before updateViews queues the refresh.
    getChildFragmentManager().beginTransaction().add(R.id.composer_quick_cam_container, camera).commitNow();
    updateViews();
  }

  void dismissQuickCam() {
    // With no camera open, both the removal and the hide are skipped and only the refresh runs.
    if (quickCamFragment.isPresent()) {
      getChildFragmentManager().beginTransaction().remove(quickCamFragment.get()).commitNow();
      quickCamFragment = Optional.absent();
    }
    if (quickCamTransition != null) {
      quickCamTransition.hide();
    }
    updateViews();
  }

  void closeQuickCam() {
    dismissQuickCam();
    // After the camera closes, the keyboard is shown for the status text.
    focusStatusText();
  }

  static void onQuickCamMediaAdded(ComposerFragment fragment) {
    // Only sets the flag; it queues no view refresh.
    fragment.composerModel.composition.setHasQuickCamMedia(true);
  }

  void setAttachments(ImmutableList<ComposerAttachment> attachments) {
    // Only the post button follows; refreshAttachments updates the attachment views.
    composerModel.composition.setAttachments(attachments);
    refreshPostButton();
  }

  /** Shows the attachments and finds their faces. */
  void refreshAttachments() {
    refreshMediaItems(composerModel.composition.getMediaItems());
    reorderTipController.refresh();
    updateViews();
    // Holds one entry per photo; isFaceDetectionDone later checks each one for face boxes.
    List<FaceRecImageData> images = new ArrayList<>();
    for (PhotoItem photo : composerModel.composition.getPhotoItems()) {
      images.add(new FaceRecImageData(photo.getUri()));
    }
    faceBoxPrioritizer.detectFaces(images, new ComposerFragmentFaceBoxListener(this, images));
  }

  void refreshMediaItems(List<MediaItem> mediaItems) {
    // Keeps only the PhotoItem entries, so other media items are left out of the status view's
    // photos.
    statusView.updatePhotoItems(ImmutableList.copyOf(Iterables.filter(mediaItems, PhotoItem.class)));
  }

  /**
   * Null face boxes mean an image has not been processed yet. An empty box list counts as done,
   * and an empty image list gives true.
   */
  static boolean isFaceDetectionDone(List<FaceRecImageData> images) {
    for (FaceRecImageData image : images) {
      if (image.getFaceBoxes() == null) {
        return false;
      }
    }
    return true;
  }

  /**
   * Adds up the face tags of every photo. For example, photos with 2 and 0 tags give 2.
   */
  private int getFaceTagCount() {
    int count = 0;
    for (PhotoItem photo : composerModel.composition.getPhotoItems()) {
      count += photo.getFaceTags().size();
    }
    return count;
  }

  void updateTagsView() {
    // Zero tags clears the text instead of showing a count of zero.
    int count = getFaceTagCount();
    ((TextView) findViewById(R.id.composer_tags)).setText(count == 0 ? "" : getString(R.string.composer_face_tags, count));
  }

  void updateFaceTagNux() {
    // Shows the toast the first time any photo has a face tag, and never again for this fragment.
    if (!faceTagNuxShown && getFaceTagCount() > 0) {
      faceTagNuxShown = true;
      Toast.makeText(getContext(), R.string.composer_face_tag_nux, Toast.LENGTH_LONG).show();
    }
  }
  /** Asks the server; the answer goes to the consumer while the composer is still shown. */
  private <T> void load(String query, Class<T> resultClass, Consumer<T> consumer) {
    // getData unwraps the result on the thread that completes the query, because of the direct
    // executor.
    tasksManager.startTask(query, () -> Futures.transform(GraphQLQueryExecutor.getInstance(FbInjector.get(getContext())).execute(GraphQLRequest.create(
        new TypedGraphQlQueryString<>(query, resultClass))), GraphQLResult::getData, MoreExecutors.directExecutor()), new FutureCallback<T>() {
          @Override
          public void onSuccess(T result) {
            // Results that arrive after the fragment is detached are dropped. Failures are only
            // logged, so the composer keeps its earlier state.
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
    // Merges the loaded audiences into the current privacy data and keeps its other fields.
    composerModel = composerModel.toBuilder().setPrivacyData(new ComposerPrivacyData.Builder(composerModel.privacyData).setSelectablePrivacyData(selectablePrivacyData).build()).build();
    if (audienceEducatorController.maybeStart(selectablePrivacyData)) {
      // While an educator runs, the nux state's second flag and the pending change are true;
      // onAudienceEducatorFinished sets both back to false.
      composerModel = composerModel.toBuilder().setPrivacyNuxState(new PrivacyNuxState(true, true)).setPrivacyChangePending(true).build();
    }
    updateViews();
  }

  private void onFriendsLoaded(GraphQLActor[] friends) {
    // Copies the array; a null entry would make copyOf throw.
    this.friends = ImmutableList.copyOf(friends);
    statusView.setMentionFriends(this.friends);
  }

  /** A change of audience, from the selector or the educator. */
  private void setPrivacyData(ComposerPrivacyData privacyData) {
    // Only the incoming selectable data is kept, and the result is always rebuilt with true as its
    // first argument.
    composerModel = composerModel.toBuilder().setPrivacyData(new ComposerPrivacyData(true, privacyData.selectablePrivacyData)).build();
    updateViews();
  }

  /**
   * Keeps the loaded option list and makes the given option the selected one. Audience options
   * must be loaded first, since their list is read.
   */
  void applyPrivacyOption(GraphQLPrivacyOption option) {
    privacyChangeHandler.setPrivacyData(new ComposerPrivacyData.Builder(composerModel.privacyData)
        .setSelectablePrivacyData(new SelectablePrivacyData(composerModel.privacyData.selectablePrivacyData.options, option)).build());
  }

  void showMoreAudienceOptions() {
    openAudienceSelector();
  }

  /** Opens the audience selector, in place of the bottom bar. */
  void openAudienceSelector() {
    // Does nothing while overlayMode is AUDIENCE_TYPEAHEAD.
    if (overlayMode != OverlayMode.AUDIENCE_TYPEAHEAD) {
      getBottomBar().setVisibility(View.GONE);
      audienceSelector = new AudienceTypeaheadFragment().setUp(composerModel.privacyData.selectablePrivacyData, new ComposerFragmentAudienceListener(this), new ComposerFragmentPrivacyUpdater(this));
      getChildFragmentManager().beginTransaction().add(R.id.composer_audience_selector_container, audienceSelector).commitNow();
    }
  }

  void closeAudienceSelector() {
    // Needs a selector from an earlier openAudienceSelector call; audienceSelector holds the last
    // one added.
    getChildFragmentManager().beginTransaction().remove(audienceSelector).commitNow();
  }

  void onAudienceEducatorFinished() {
    // The first nux flag stays true, while the second flag and the pending change are cleared.
    composerModel = composerModel.toBuilder().setPrivacyNuxState(new PrivacyNuxState(true, false)).setPrivacyChangePending(false).build();
  }

  void onInflatedViewClicked() {
    openAudienceSelector();
  }

  boolean isFullScreen() {
    // Any window with FLAG_FULLSCREEN set among its flags counts as full screen.
    return (getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
  }

  SelectablePrivacyView.DisplayMode getPrivacyDisplayMode() {
    return isFullScreen() ? SelectablePrivacyView.DisplayMode.NAME_ONLY : SelectablePrivacyView.DisplayMode.LABELED;
  }

  TitleBarButtonSpec getSelectorDoneButton() {
    return TitleBarButtonSpec.newBuilder().setText(getString(R.string.composer_audience_selector_done)).asTextButton().build();
  }

  boolean shouldParseShareLinks() {
    // True while the share params have no shareable: this holds for every share composer at
    // creation and after removeShareAttachment.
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
    // The share params at this moment are copied into the share attachment, and then the
    // controller redraws.
    composerModel = composerModel.toBuilder().setShareAttachment(composerModel.shareParams).build();
    shareAttachmentController.update(preview);
  }

  /** The link is dismissed: not offered again in this post. */
  void removeShareAttachment() {
    // The link is recorded first because clearing the share params below loses linkForShare.
    composerModel.composition.getDismissedLinks().add(composerModel.shareParams.linkForShare);
    composerModel = composerModel.toBuilder().setShareParams(new ComposerShareParams(null, null)).setShareAttachment(null).build();
    shareAttachmentController.update(false);
    refreshPostButton();
  }

  /** Offers the viewer's friends to tag; the picked ones are the post's tagged people. */
  void handleTagPeopleClick() {
    // The two arrays are indexed like friends. For example, with friends A, B and C where only A
    // is tagged, tagged starts as true, false, false.
    String[] names = new String[friends.size()];
    boolean[] tagged = new boolean[friends.size()];
    for (int i = 0; i < names.length; i++) {
      names[i] = friends.get(i).getName();
      // Matching uses GraphQLActor's contains check against the tagged users.
      tagged[i] = composerModel.composition.getTaggedUsers().contains(friends.get(i));
    }
    new AlertDialog.Builder(getActivity())
        .setTitle(R.string.composer_tag_people)
        .setMultiChoiceItems(names, tagged, (dialog, which, checked) -> tagged[which] = checked)
        .setPositiveButton(R.string.composer_audience_selector_done, (dialog, which) -> {
          // Checking C in the example above gives the tagged users A and C, in friends order.
          // Closing the dialog another way leaves the tags unchanged.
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

  /** Taps on the place and the feeling or activity are logged; the feeling or activity can be chosen again. */
  void handlePlaceClick() {
    logEvent(ComposerAnalyticsLogger.Events.COMPOSER_META_TEXT_PLACE_CLICK);
  }

  void handleMinutiaeClick() {
    logEvent(ComposerAnalyticsLogger.Events.COMPOSER_META_TEXT_MINUTIAE_CLICK);
    minutiaeController.choose(getContext(), this::setMinutiae);
  }

  void handleMinutiaeIconClick() {
    logEvent(ComposerAnalyticsLogger.Events.COMPOSER_MINUTIAE_ICON_CLICK);
  }

  private void logEvent(ComposerAnalyticsLogger.Events event) {
    // Each event carries the composition's session id, which a resumed draft keeps from the stored
    // draft.
    analyticsLogger.logEvent(event, composerModel.composition.getSessionId());
  }

  /** Updates the views once, after the changes now under way. */
  void updateViews() {
    // For example, three calls before the post runs queue a single update. The flag is cleared at
    // the start of runPendingUpdate, so calls made during it queue another update.
    if (!updatePending) {
      updatePending = true;
      // getView must not be null, so this works only while the fragment's view exists.
      getView().post(pendingUpdate);
    }
  }

  void runPendingUpdate() {
    updatePending = false;
    // The privacy view is inflated and bound only after the selectable audiences are known.
    if (composerModel.privacyData.selectablePrivacyData != null) {
      privacyViewStub.get().bind(getPrivacyDisplayMode(), composerModel.privacyData);
    }
    targetSelectorController.refresh();
    publishModeSelector.refresh();
    FacebookPlace place = composerModel.composition.getPlace();
    MinutiaeObject minutiae = composerModel.composition.getMinutiaeObject();
    // A missing place or minutiae is passed as null for each of its parts.
    metaTextController.update(composerModel.composition.getTaggedUsers(), place == null ? null : place.name,
        minutiae == null ? null : minutiae.text, minutiae == null ? null : new MinutiaeIcon(minutiae.text));
    // Ends with refreshParts, which also refreshes the post button.
    refreshParts();
  }
}
