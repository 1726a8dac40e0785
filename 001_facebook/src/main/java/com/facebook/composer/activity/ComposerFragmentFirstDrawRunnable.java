/*
 * Finishes composer setup after the first draw. It prepares views, builds the controller list,
 * starts the tip controller and dispatches ON_FIRST_DRAW. It then sets up the bottom bar, focuses
 * the status text and signals readiness, all between the setup start and end perf marks.
 */
package com.facebook.composer.activity;

import android.view.ViewGroup;

import com.facebook.composer.ComposerEvent;

class ComposerFragmentFirstDrawRunnable implements Runnable {
  final ComposerFragmentFirstDrawListener listener;

  ComposerFragmentFirstDrawRunnable(ComposerFragmentFirstDrawListener composerFragmentFirstDrawListener) {
    this.listener = composerFragmentFirstDrawListener;
  }

  @Override
  public void run() {
    ViewGroup viewGroup = (ViewGroup) this.listener.fragment.getView();
    // The fragment's view can be gone by the time this runs. In that case setup is skipped
    // entirely, including both perf marks.
    if (viewGroup != null) {
      this.listener.fragment.perfLogger.markSetupStart();
      this.listener.fragment.prepareViews();
      // The factory gets the root view group and the fragment's providers. The tip controller and
      // a lifecycle controller are appended after the built set, so they come after the factory's
      // controllers in the list.
      this.listener.fragment.controllers.addAll(this.listener.fragment.controllerFactory.createControllers(this.listener.fragment.tipController, this.listener.fragment.composerDataProvider, this.listener.fragment.eventDispatcher, this.listener.fragment.statusTextProvider, this.listener.fragment.attachmentsProvider, this.listener.fragment.privacyDataProvider, this.listener.fragment.targetDataProvider, this.listener.fragment.locationProvider, this.listener.fragment.taggedUsersProvider, this.listener.fragment.minutiaeProvider, viewGroup, this.listener.fragment.publishModeProvider, this.listener.fragment.ratingProvider, this.listener.fragment.shareParamsProvider, this.listener.fragment.albumProvider, this.listener.fragment.configurationProvider, this.listener.fragment.titleBarProvider, this.listener.fragment.keyboardStateProvider, this.listener.fragment.navigationDelegate, this.listener.fragment.feedAttachmentProvider, this.listener.fragment.lifecycleNotifier).build());
      this.listener.fragment.controllers.add(this.listener.fragment.tipController);
      this.listener.fragment.controllers.add(this.listener.fragment.lifecycleControllerFactory.create(this.listener.fragment.lifecycleNotifier, this.listener.fragment.layoutDelegate));
      // Tips start only after the controller list is complete, and ON_FIRST_DRAW is dispatched
      // only once those controllers exist.
      this.listener.fragment.tipController.start();
      this.listener.fragment.dispatchEvent(ComposerEvent.ON_FIRST_DRAW);
      this.listener.fragment.getBottomBar().setUp();
      this.listener.fragment.focusStatusText();
      // onComposerReady runs after bottom bar setup and status focus, and the setup-end mark
      // closes the timed span.
      this.listener.fragment.onComposerReady();
      this.listener.fragment.perfLogger.markSetupEnd();
    }
  }
}
