/*
 * Builds a suggestion list controller for a given activity, supplying a DefaultSecureContextHelper
 * obtained through this provider.
 */
package com.facebook.composer.lifeevent.type;

import android.app.Activity;

import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.inject.AbstractAssistedProvider;

public class ComposerLifeEventTypeSuggestionListControllerProvider extends AbstractAssistedProvider<ComposerLifeEventTypeSuggestionListController> {
    public final ComposerLifeEventTypeSuggestionListController get(Activity activity) {
        return new ComposerLifeEventTypeSuggestionListController(activity, DefaultSecureContextHelper.getInstance(this));
    }
}
