/*
 * Shows the first page of a lead-gen popover: it fills the prompt texts and a form of the user's
 * details from the attachment's lead-gen action link, then lets the user cancel, open the privacy
 * setting link or confirm. The attachment arrives through the fragment arguments set by
 * newInstance and is read when the view is built. Confirming sends the form's values through
 * FeedStoryMutator, dispatches a FeedUnitMutatedEvent for the mutated attachment on the
 * FeedEventBus, and pushes a LeadGenConfirmationFragment onto the parent popover. The parent
 * fragment must be a MultiPagePopoverFragment, since every dismiss and page push goes through it.
 */
package com.facebook.feed.rows.plugins.leadgen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.util.FindViewUtil;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.feed.rows.links.LeadGenLinkHandlerProvider;
import com.facebook.feed.rows.sections.attachments.linkshare.BaseShareAttachmentBasePartDefinition;
import com.facebook.feed.rows.sections.attachments.popover.MultiPageBaseContentFragment;
import com.facebook.feed.rows.sections.attachments.popover.MultiPagePopoverFragment;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class LeadGenAskUserToShareInfoFragment extends FbFragment implements MultiPageBaseContentFragment {
    /**
     * Passed with the profile-photo load, tagging it under the native newsfeed module with
     * BaseShareAttachmentBasePartDefinition as the caller class.
     */
    private static final CallerContext CALLER_CONTEXT = new CallerContext(BaseShareAttachmentBasePartDefinition.class, AnalyticsTag.MODULE_NATIVE_NEWSFEED);

    @Inject
    LeadGenUtil leadGenUtil;
    private TextView cancelText;
    private TextView confirmText;
    @Inject
    LeadGenLinkHandlerProvider linkHandlerProvider;
    @Inject
    FeedEventBus feedEventBus;
    @Inject
    FeedStoryMutator feedStoryMutator;
    /**
     * Read by the confirm and privacy click handlers when they fire, so it must be set before they
     * can run; bindViews sets it before attaching them.
     */
    GraphQLStoryAttachment storyAttachment;
    private SimpleDrawableHierarchyView profilePhotoView;
    MultiPagePopoverFragment popoverFragment;
    TextView privacySettingText;
    private ImageView closeIcon;
    private View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the view itself; the view is also kept in
        // rootView.
        this.rootView = inflater.inflate(R.layout.lead_gen_ask_user_to_share_info_layout, container, false);
        bindViews(this.rootView);
        return this.rootView;
    }

    @Override
    public final void onFragmentCreate(Bundle savedState) {
        super.onFragmentCreate(savedState);
        // The cast throws ClassCastException unless getParentFragment() returns a MultiPagePopoverFragment. The
        // close, cancel and confirm clicks all call through popoverFragment.
        this.popoverFragment = (MultiPagePopoverFragment) getParentFragment();
        LeadGenAskUserToShareInfoFragment.inject(this);
    }

    /**
     * The attachment travels as a Parcelable under "story_attachment", the key bindViews reads
     * back, so the fragment can be rebuilt from its arguments.
     */
    public static LeadGenAskUserToShareInfoFragment newInstance(GraphQLStoryAttachment storyAttachment) {
        LeadGenAskUserToShareInfoFragment fragment = new LeadGenAskUserToShareInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("story_attachment", storyAttachment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    private void bindViews(View fragmentRootView) {
        // Requires arguments set as newInstance does; with none, getArguments() returns null and
        // this line throws.
        this.storyAttachment = (GraphQLStoryAttachment) getArguments().getParcelable("story_attachment");
        GraphQLStoryActionLink storyActionLink = LeadGenUtil.getLeadGenActionLink(this.storyAttachment);
        // Without a lead-gen action link nothing is filled and no listener is attached, so the
        // inflated layout shows with no texts and its buttons do nothing.
        if (storyActionLink != null) {
            LeadGenAskUserToShareInfoFragment.setTextForId(fragmentRootView, R.id.send_user_info_instruction_text, storyActionLink.getSendDescription());
            LeadGenAskUserToShareInfoFragment.setTextForId(fragmentRootView, R.id.privacy_setting, storyActionLink.getPrivacySettingDescription());
            LeadGenAskUserToShareInfoFragment.setTextForId(fragmentRootView, R.id.confirm_text, storyActionLink.getPrimaryButtonText());
            LeadGenAskUserToShareInfoFragment.setTextForId(fragmentRootView, R.id.secure_sharing_text, storyActionLink.getSecureSharingText());
            LeadGenUserInfoFormView formView = (LeadGenUserInfoFormView) FindViewUtil.findViewById(fragmentRootView, R.id.user_info_form);
            // Adds one input per info field of the lead-gen data; onConfirmShare later reads these
            // inputs back.
            formView.setupView(storyActionLink.getLeadGenData());
            GraphQLStory parentStory = this.storyAttachment.getParentStory();
            this.profilePhotoView = (SimpleDrawableHierarchyView) FindViewUtil.findViewById(fragmentRootView, R.id.page_profile_photo);
            // getProfilePictureUri returns null when the actor has no picture URL.
            this.profilePhotoView.setImageURI(LeadGenUtil.getProfilePictureUri(parentStory), CALLER_CONTEXT);
            // bindClickListeners builds the confirmation page from storyAttachment, so it must run
            // after storyAttachment is read from the arguments.
            bindClickListeners(fragmentRootView);
            this.closeIcon = (ImageView) FindViewUtil.findViewById(fragmentRootView, R.id.popover_close_icon);
            this.closeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LeadGenAskUserToShareInfoFragment.this.popoverFragment.dismiss();
                }
            });
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Takes no action and returns false, unlike LeadGenConfirmationFragment, which dismisses
        // the popover and returns true.
        return false;
    }

    private void bindClickListeners(View fragmentRootView) {
        this.cancelText = (TextView) FindViewUtil.findViewById(fragmentRootView, R.id.cancel_text);
        this.cancelText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LeadGenAskUserToShareInfoFragment.this.popoverFragment.dismiss();
            }
        });
        this.confirmText = (TextView) fragmentRootView.findViewById(R.id.confirm_text);
        // The confirmation page is built once, when the listeners are bound, for the same
        // attachment; every confirm click pushes that same instance.
        final MultiPageBaseContentFragment confirmationFrag = LeadGenConfirmationFragment.newInstance(this.storyAttachment);
        this.confirmText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The info is shared and the mutation published before the popover moves on to the
                // confirmation page.
                LeadGenAskUserToShareInfoFragment.this.onConfirmShare();
                LeadGenAskUserToShareInfoFragment.this.popoverFragment.pushContentFragment(confirmationFrag);
            }
        });
        this.privacySettingText = (TextView) fragmentRootView.findViewById(R.id.privacy_setting);
        this.privacySettingText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A handler is fetched from the provider for the current attachment on each click
                // and is given the tapped privacy text view.
                LeadGenAskUserToShareInfoFragment.this.linkHandlerProvider.get(LeadGenAskUserToShareInfoFragment.this.storyAttachment).handleClick(LeadGenAskUserToShareInfoFragment.this.privacySettingText);
            }
        });
    }

    /**
     * Throws ClassCastException if the view found under viewId is not a TextView.
     */
    private static void setTextForId(View rootView, int viewId, String text) {
        ((TextView) FindViewUtil.findViewById(rootView, viewId)).setText(text);
    }

    /**
     * Reads the form's current values, keyed by field name, from the view tree and hands them to
     * shareLeadGenUserInfo, so onCreateView must have run first.
     */
    final void onConfirmShare() {
        this.feedStoryMutator.shareLeadGenUserInfo(this.storyAttachment, ((LeadGenUserInfoFormView) findViewById(R.id.user_info_form)).getUserInfo());
        publishStoryMutation();
    }

    // Lets the feed know that the story behind the attachment has changed.
    private void publishStoryMutation() {
        // The same attachment just shared is passed to mutateAttachment, and the event carries
        // whatever that call returns.
        this.feedEventBus.dispatch(new StoryEvents.FeedUnitMutatedEvent(this.feedStoryMutator.mutateAttachment(this.storyAttachment)));
    }

    /**
     * Resolves the injector from the component's own context, so it must run once the fragment has
     * a context; onFragmentCreate calls it.
     */
    private static <T extends InjectableComponentWithContext> void inject(T component) {
        LeadGenAskUserToShareInfoFragment.injectFields(component, component.getContext());
    }

    private static void injectFields(Object component, Context context) {
        InjectorLike injector = FbInjector.get(context);
        LeadGenAskUserToShareInfoFragment fragment = (LeadGenAskUserToShareInfoFragment) component;
        fragment.leadGenUtil = LeadGenUtil.getInstance(injector);
        fragment.linkHandlerProvider = injector.getInstance(LeadGenLinkHandlerProvider.class);
        fragment.feedEventBus = FeedEventBus.getInstance(injector);
        fragment.feedStoryMutator = FeedStoryMutator.getInstance(injector);
    }
}
