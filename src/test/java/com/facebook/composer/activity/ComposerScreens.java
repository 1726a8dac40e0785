package com.facebook.composer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.facebook.AppShell;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerType;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the composer as the host does and lets its loads finish. */
final class ComposerScreens {
  private ComposerScreens() {
  }

  static ComposerFragment open(ComposerType type, Intent extras) throws InterruptedException {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposerActivity.class).putExtras(extras)
        .putExtra(ComposerFragment.EXTRA_CONFIGURATION, new ComposerConfiguration(type, "test"));
    Activity activity = AppShell.shown(Robolectric.buildActivity(ComposerActivity.class, intent).setup()).get();
    settle();
    return (ComposerFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
  }

  static void settle() throws InterruptedException {
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }
}
