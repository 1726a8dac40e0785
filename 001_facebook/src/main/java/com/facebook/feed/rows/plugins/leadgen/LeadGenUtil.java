/*
 * Static helpers that read lead-gen data from a story attachment: the action link, its URL and
 * policy URL, and the story actor's profile picture URI. A lazily created singleton instance
 * serves the injection code of the fragments, which call getInstance.
 */
package com.facebook.feed.rows.plugins.leadgen;

import android.net.Uri;

import com.facebook.graphql.model.GraphQLLeadGenData;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LeadGenUtil {
    /**
     * volatile, so a thread that sees a non-null instance outside the lock also sees a fully built
     * object.
     */
    private static volatile LeadGenUtil instance;

    private static LeadGenUtil createInstance() {
        return new LeadGenUtil();
    }

    @Inject
    public LeadGenUtil() {
    }

    /**
     * Double-checked locking takes the lock only while no instance exists. With a null injector
     * and no instance yet, nothing is created and null is returned; once created, later calls
     * return it whatever injector they pass.
     */
    public static LeadGenUtil getInstance(@Nullable InjectorLike injector) {
        if (instance == null) {
            synchronized (LeadGenUtil.class) {
                if (instance == null) {
                    if (injector != null) {
                        ScopeSet scopeSet = ScopeSet.getInstance();
                        // The default scope and then the singleton scope are entered around
                        // creation; the finally blocks leave them in reverse order even if
                        // creation throws.
                        byte previousState = scopeSet.enterDefaultScope();
                        try {
                            InjectorThreadStack scopeEnterer = injector.getInstance(SingletonScope.class).enterScope();
                            try {
                                injector.getApplicationInjector();
                                instance = LeadGenUtil.createInstance();
                            } finally {
                                SingletonScope.exitScope(scopeEnterer);
                            }
                        } finally {
                            scopeSet.exitScope(previousState);
                        }
                    }
                }
            }
        }
        return instance;
    }

    // 480 is the type of the lead-gen action link on the attachment.
    @Nullable
    public static GraphQLStoryActionLink getLeadGenActionLink(GraphQLStoryAttachment storyAttachment) {
        // A null attachment gives null instead of throwing.
        return storyAttachment == null ? null : storyAttachment.getActionLink(new Integer[]{Integer.valueOf(480)});
    }

    public static Uri getProfilePictureUri(GraphQLStory story) {
        String uriString = story.getPrimaryActor().getProfilePictureURL();
        // A null or empty picture URL gives a null Uri rather than a parsed empty one; story and
        // its primary actor must be non-null.
        return !Strings.isNullOrEmpty(uriString) ? Uri.parse(uriString) : null;
    }

    public static String getPolicyUrl(GraphQLStoryAttachment storyAttachment) {
        // The attachment must carry a lead-gen action link, since the result of
        // getLeadGenActionLink is dereferenced directly.
        GraphQLLeadGenData leadGenData = getLeadGenActionLink(storyAttachment).getLeadGenData();
        // Missing lead-gen data gives an empty string.
        return leadGenData == null ? "" : leadGenData.getPolicyUrlString();
    }

    public static String getUrl(GraphQLStoryAttachment storyAttachment) {
        // Like getPolicyUrl, this needs an attachment that carries a lead-gen action link.
        return getLeadGenActionLink(storyAttachment).getUrlString();
    }
}
