/*
 * Decides whether a story attachment is shown as a transcoded animated-image share row and
 * assembles the binders that render it. isApplicableTo accepts an attachment only when the
 * experiment is enabled and its media has one fixed object type id. createBinder then combines an
 * inline video binder, a title color binder, a background binder and a link binder. getInstance
 * keeps one instance per Android context, stored in that context's property bag, or in a static
 * field when the context has no bag. Several injected utilities are package-visible so the inline
 * video binder and its helpers can read them directly.
 */
package com.facebook.feed.rows.sections.attachments;

import android.content.Context;
import android.view.View;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.feed.annotations.IsAlwaysPlayVideoUnmutedEnabled;
import com.facebook.feed.feature.AnimatedGifShareExperiment;
import com.facebook.feed.module.Boolean_IsAlwaysPlayVideoUnmutedEnabledMethodAutoProvider;
import com.facebook.feed.rows.core.ViewType;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.links.AttachmentLinkBinderFactory;
import com.facebook.feed.rows.sections.attachments.ui.TranscodedAnimatedImageShareAttachmentView;
import com.facebook.feed.rows.sections.attachments.videos.VideoAttachmentDelegateProvider;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.feed.util.StoryAttachmentUtil;
import com.facebook.feed.video.settings.VideoAutoPlaySettingsChecker;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.groups.treehouse.feed.rows.TreehouseRowsBackgroundStyler;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.video.engine.VideoLoggingUtils;

import javax.inject.Inject;
import javax.inject.Provider;

@ContextScoped
public class TranscodedAnimatedImageShareAttachmentPartDefinition implements SinglePartDefinition<GraphQLStoryAttachment, TranscodedAnimatedImageShareAttachmentView> {
  /**
   * Holds the single instance used when the context provides no property bag.
   */
  private static TranscodedAnimatedImageShareAttachmentPartDefinition contextScopedInstance;
  // Lock for the context scope and key of the instance in the context's property bag
  private static volatile Object scopeKey;

  private static final PaddingStyle paddingStyle = PaddingStyle.DEFAULT;
  private final BackgroundStyler backgroundStyler;
  private final AttachmentLinkBinderFactory attachmentLinkBinderFactory;
  private final QuickExperimentController quickExperimentController;
  private final AnimatedGifShareExperiment animatedGifShareExperiment;
  final StoryAttachmentUtil storyAttachmentUtil;
  final VideoAutoPlaySettingsChecker videoAutoPlaySettingsChecker;
  final VideoAttachmentDelegateProvider videoAttachmentDelegateProvider;
  final VideoLoggingUtils videoLoggingUtils;
  /**
   * Read once from the experiment controller in the constructor. canAutoPlay checks isEnabled, and
   * the scroll action checks isAutoPlayEnabled.
   */
  AnimatedGifShareExperiment.Config config;
  final EventsStream eventsStream;

  /**
   * Maps this definition to its view type, whose factory creates a new
   * TranscodedAnimatedImageShareAttachmentView for the given context.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    public final Class<?> getPartDefinitionClass() {
      return TranscodedAnimatedImageShareAttachmentPartDefinition.class;
    }

    public final ViewType<TranscodedAnimatedImageShareAttachmentView> getViewType() {
      return new ViewType<TranscodedAnimatedImageShareAttachmentView>() {
        public final TranscodedAnimatedImageShareAttachmentView createView(Context context) {
          return new TranscodedAnimatedImageShareAttachmentView(context);
        }
      };
    }
  };

  /**
   * Called with the injector of the entered context, so context-scoped dependencies resolve for
   * that context.
   */
  private static TranscodedAnimatedImageShareAttachmentPartDefinition createInstance(InjectorLike injector) {
    return new TranscodedAnimatedImageShareAttachmentPartDefinition(
        AttachmentLinkBinderFactory.getInstance(injector),
        TreehouseRowsBackgroundStyler.getInstance(injector),
        StoryAttachmentUtil.getInstance(injector),
        QuickExperimentControllerImpl.getInstance(injector),
        AnimatedGifShareExperiment.getInstance(injector),
        VideoAutoPlaySettingsChecker.getInstance(injector),
        injector.getInstance(VideoAttachmentDelegateProvider.class),
        Boolean_IsAlwaysPlayVideoUnmutedEnabledMethodAutoProvider.getProvider(injector),
        VideoLoggingUtils.getInstance(injector),
        EventsStream.getInstance(injector));
  }

  public static TranscodedAnimatedImageShareAttachmentPartDefinition getInstance(InjectorLike injector) {
    // Creates the lock object with a double check. Because the field is volatile, other threads
    // see the new object before they synchronize on it.
    if (scopeKey == null) {
      synchronized (TranscodedAnimatedImageShareAttachmentPartDefinition.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.getInstance();
    // Enters a fixed scope id and keeps the previous one, which the finally block restores even if
    // provisioning throws.
    byte previousScope = scopeSet.enterScope((byte) 8);
    TranscodedAnimatedImageShareAttachmentPartDefinition definition;
    try {
      Context context = injector.getFbInjector().getScopeAwareInjector().getContext();
      // Without a context there is nowhere to keep the instance, so provisioning fails.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      // Lookup and creation both happen under this one lock, so concurrent callers for the same
      // context get one shared instance, not two.
      synchronized (scopeKey) {
        if (bag != null) {
          definition = (TranscodedAnimatedImageShareAttachmentPartDefinition) bag.getProperty(scopeKey);
        } else {
          definition = contextScopedInstance;
        }
        if (definition == null) {
          InjectorThreadStack stack = injector.getFbInjector().getInjectorThreadStack();
          // exitContext runs in finally, so a failing createInstance does not leave the context
          // entered on the thread stack.
          scope.enterContext(context, stack);
          try {
            definition = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitContext(stack);
          }
          if (bag != null) {
            bag.setProperty(scopeKey, definition);
          } else {
            contextScopedInstance = definition;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return definition;
  }

  @Override
  public final boolean isApplicableTo(Object model) {
    // The cast is unchecked, so a model that is not a GraphQLStoryAttachment throws
    // ClassCastException.
    return canAutoPlay((GraphQLStoryAttachment) model);
  }

  @Override
  public final Binder createBinder(Object model) {
    return buildBinder((GraphQLStoryAttachment) model);
  }

  @Inject
  public TranscodedAnimatedImageShareAttachmentPartDefinition(
      AttachmentLinkBinderFactory attachmentLinkBinderFactory,
      BackgroundStyler backgroundStyler,
      StoryAttachmentUtil storyAttachmentUtil,
      QuickExperimentController quickExperimentController,
      AnimatedGifShareExperiment animatedGifShareExperiment,
      VideoAutoPlaySettingsChecker videoAutoPlaySettingsChecker,
      VideoAttachmentDelegateProvider videoAttachmentDelegateProvider,
      @IsAlwaysPlayVideoUnmutedEnabled Provider<Boolean> isAlwaysPlayVideoUnmutedEnabledProvider,
      VideoLoggingUtils videoLoggingUtils,
      EventsStream eventsStream) {
    this.attachmentLinkBinderFactory = attachmentLinkBinderFactory;
    this.backgroundStyler = backgroundStyler;
    this.storyAttachmentUtil = storyAttachmentUtil;
    this.quickExperimentController = quickExperimentController;
    this.animatedGifShareExperiment = animatedGifShareExperiment;
    this.videoAutoPlaySettingsChecker = videoAutoPlaySettingsChecker;
    this.videoAttachmentDelegateProvider = videoAttachmentDelegateProvider;
    this.videoLoggingUtils = videoLoggingUtils;
    this.eventsStream = eventsStream;
    // The experiment config is fetched once here, at construction.
    this.config = quickExperimentController.getConfig(animatedGifShareExperiment);
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  private boolean canAutoPlay(final GraphQLStoryAttachment storyAttachment) {
    // A null object type short-circuits to false, so getTypeId is never called on null. Otherwise
    // the attachment matches only when its type id equals 1063.
    return config.isEnabled() &&
        storyAttachment.getMedia().getObjectType() != null &&
        storyAttachment.getMedia().getObjectType().getTypeId() == 1063;
  }

  private Binder<TranscodedAnimatedImageShareAttachmentView> buildBinder(GraphQLStoryAttachment storyAttachment) {
    // Binders are combined in this order: inline video, body title color, background, link. Each
    // is created fresh for the attachment, so rows share no binder state.
    return Binders.combine(
        new TranscodedAnimatedImageShareAttachmentPartDefinition$InlineVideoBinder(this, storyAttachment),
        new BodyBinder(storyAttachment),
        createBackgroundBinder(storyAttachment),
        attachmentLinkBinderFactory.create(storyAttachment));
  }

  private Binder<View> createBackgroundBinder(GraphQLStoryAttachment storyAttachment) {
    // The background is built from the attachment's parent story, with the default padding style
    // and the feed attachment background drawable.
    return backgroundStyler.createBackgroundBinder(storyAttachment.getParentStory(), paddingStyle, R.drawable.feed_attachment_background);
  }

  /**
   * Colors the title with the media image's extracted vibrant color when the attachment has
   * extracted colors, and uses the default title color otherwise.
   */
  private class BodyBinder extends BaseBinder<TranscodedAnimatedImageShareAttachmentView> {
    GraphQLStoryAttachment storyAttachment;

    private BodyBinder(GraphQLStoryAttachment storyAttachment) {
      this.storyAttachment = storyAttachment;
    }

    @Override
    public final void bindView(TranscodedAnimatedImageShareAttachmentView view) {
      bindVibrantColorOnView(view);
    }

    @Override
    public final void unbindView(TranscodedAnimatedImageShareAttachmentView view) {
      // Restores the default so the next attachment bound to this view does not start with this
      // one's color.
      view.setTitleColor(TranscodedAnimatedImageShareAttachmentView.DEFAULT_TITLE_COLOR);
    }

    private void bindVibrantColorOnView(TranscodedAnimatedImageShareAttachmentView view) {
      if (storyAttachmentUtil.hasExtractedColors(storyAttachment)) {
        view.setTitleColor(storyAttachment.getMedia().getImage().getExtractedColors().getVibrantColor());
      } else {
        view.setTitleColor(TranscodedAnimatedImageShareAttachmentView.DEFAULT_TITLE_COLOR);
      }
    }
  }
}
