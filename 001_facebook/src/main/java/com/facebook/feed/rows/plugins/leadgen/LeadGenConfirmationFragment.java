/*
 * Shows the page a lead-gen popover moves to after the user shares info, filling the sent
 * confirmation, unsubscribe, privacy and follow-up texts from the attachment's lead-gen action
 * link. The attachment comes from the arguments set by newInstance and is read in bindViews during
 * onCreateView. Taps on the privacy and follow-up texts each hand the tapped view to a link
 * handler for the attachment. The close icon and the back press both dismiss the parent popover,
 * which must be a MultiPagePopoverFragment.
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
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.util.FindViewUtil;
import com.facebook.feed.rows.links.LeadGenLinkHandlerProvider;
import com.facebook.feed.rows.sections.attachments.popover.MultiPageBaseContentFragment;
import com.facebook.feed.rows.sections.attachments.popover.MultiPagePopoverFragment;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

public class LeadGenConfirmationFragment extends FbFragment implements MultiPageBaseContentFragment {
    @Inject
    LeadGenUtil leadGenUtil;
    @Inject
    LeadGenLinkHandlerProvider leadGenLinkHandlerProvider;
    /**
     * Read by both click listener classes when tapped; bindViews sets it before attaching them.
     */
    GraphQLStoryAttachment storyAttachment;
    TextView followUpActionText;
    TextView privacySettingText;
    MultiPagePopoverFragment popoverFragment;
    private ImageView closeIcon;
    private View rootView;

    /**
     * Holds the fragment explicitly, so the handler reads followUpActionText and storyAttachment
     * at click time, not when the listener is built.
     */
    class FollowUpActionClickListener implements OnClickListener {
        final LeadGenConfirmationFragment fragment;

        FollowUpActionClickListener(LeadGenConfirmationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // A fresh handler is taken from the provider on every tap, for whatever attachment the
            // fragment holds then.
            this.fragment.leadGenLinkHandlerProvider.get(this.fragment.storyAttachment).handleClick(this.fragment.followUpActionText);
        }
    }

    /**
     * Works like FollowUpActionClickListener but hands the privacy setting text to the handler.
     */
    class PrivacySettingClickListener implements OnClickListener {
        final LeadGenConfirmationFragment fragment;

        PrivacySettingClickListener(LeadGenConfirmationFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            this.fragment.leadGenLinkHandlerProvider.get(this.fragment.storyAttachment).handleClick(this.fragment.privacySettingText);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.lead_gen_confirmation_layout, container, false);
        bindViews(this.rootView);
        return this.rootView;
    }

    @Override
    public final void onFragmentCreate(Bundle savedState) {
        super.onFragmentCreate(savedState);
        LeadGenConfirmationFragment.inject(this);
        // Throws ClassCastException unless the parent is a MultiPagePopoverFragment; the close
        // icon and onBackPressed both rely on this field.
        this.popoverFragment = (MultiPagePopoverFragment) getParentFragment();
    }

    /**
     * Dismisses the whole popover on back, rather than returning to the share-info page, and
     * returns true.
     */
    @Override
    public final boolean onBackPressed() {
        this.popoverFragment.dismiss();
        return true;
    }

    /**
     * Uses the same "story_attachment" key that bindViews reads; LeadGenAskUserToShareInfoFragment
     * calls this with its own attachment.
     */
    public static LeadGenConfirmationFragment newInstance(GraphQLStoryAttachment storyAttachment) {
        LeadGenConfirmationFragment fragment = new LeadGenConfirmationFragment();
        Bundle args = new Bundle();
        args.putParcelable("story_attachment", storyAttachment);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View fragmentRootView) {
        // Requires arguments set as newInstance does; with none, getArguments() returns null and
        // this line throws.
        this.storyAttachment = (GraphQLStoryAttachment) getArguments().getParcelable("story_attachment");
        GraphQLStoryActionLink actionLink = LeadGenUtil.getLeadGenActionLink(this.storyAttachment);
        // With no lead-gen action link, no text is set and no listener is attached, the close icon
        // included.
        if (actionLink != null) {
            LeadGenConfirmationFragment.setTextForId(fragmentRootView, R.id.sent_confirmation_text, actionLink.getSentText());
            LeadGenConfirmationFragment.setTextForId(fragmentRootView, R.id.unsbuscribe_instruction_text, actionLink.getUnsubscribeDescription());
            LeadGenConfirmationFragment.setTextForId(fragmentRootView, R.id.privacy_setting, actionLink.getPrivacySettingDescription());
            LeadGenConfirmationFragment.setTextForId(fragmentRootView, R.id.follow_up_action_text, actionLink.getFollowUpActionText());
            // The texts were just set through setTextForId; these lookups fetch the same views
            // again so listeners can be attached and the fields read at click time.
            this.privacySettingText = (TextView) fragmentRootView.findViewById(R.id.privacy_setting);
            this.privacySettingText.setOnClickListener(new PrivacySettingClickListener(this));
            this.followUpActionText = (TextView) fragmentRootView.findViewById(R.id.follow_up_action_text);
            this.followUpActionText.setOnClickListener(new FollowUpActionClickListener(this));
            this.closeIcon = (ImageView) FindViewUtil.findViewById(fragmentRootView, R.id.popover_close_icon);
            this.closeIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    LeadGenConfirmationFragment.this.popoverFragment.dismiss();
                }
            });
        }
    }

    private static void setTextForId(View rootView, int viewId, String text) {
        ((TextView) FindViewUtil.findViewById(rootView, viewId)).setText(text);
    }

    /**
     * Needs the fragment's context, so it runs from onFragmentCreate.
     */
    private static <T extends InjectableComponentWithContext> void inject(T component) {
        LeadGenConfirmationFragment.injectFields(component, component.getContext());
    }

    /**
     * Sets only leadGenUtil and leadGenLinkHandlerProvider. component must be a
     * LeadGenConfirmationFragment, or the cast throws.
     */
    private static void injectFields(Object component, Context context) {
        InjectorLike injector = FbInjector.get(context);
        LeadGenConfirmationFragment fragment = (LeadGenConfirmationFragment) component;
        fragment.leadGenUtil = LeadGenUtil.getInstance(injector);
        fragment.leadGenLinkHandlerProvider = injector.getInstance(LeadGenLinkHandlerProvider.class);
    }
}
