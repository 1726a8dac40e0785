package com.facebook.composer.controller;

import android.view.ViewGroup;

import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.tip.ComposerTipController;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.google.common.collect.ImmutableList;

import javax.inject.Provider;

/**
 * Builds the composer's controllers from what the fragment provides: the post button's. The
 * fragment runs its other parts (audience, tagging, attachments, location) itself, so the providers
 * typed Object here are not read.
 */
public class ComposerControllerFactory {
  public ImmutableList.Builder<ComposerController> createControllers(ComposerTipController tipController, ComposerSubmitEnabledController.DataProvider composerDataProvider, Object eventDispatcher, Object statusTextProvider, Object attachmentsProvider, Object privacyDataProvider, Object targetDataProvider, Object locationProvider, Object taggedUsersProvider, Object minutiaeProvider, ViewGroup root, Object publishModeProvider, Object ratingProvider, Object shareParamsProvider, Object albumProvider, Object configurationProvider, Provider<ComposerTitleBar> titleBarProvider, Object keyboardStateProvider, Object navigationDelegate, Object feedAttachmentProvider, ComposerLifecycleNotifier lifecycleNotifier) {
    return ImmutableList.<ComposerController>builder().add(new ComposerSubmitEnabledController(composerDataProvider, titleBarProvider));
  }
}
