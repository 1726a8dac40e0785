/*
 * Launches the composer activity under Robolectric, types and posts a status, and reads back the
 * last story the server stored. open and post both end with settle, which pumps the main looper so
 * results posted from background work are applied before callers inspect views or server data.
 */
package com.facebook.composer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.AppShell;
import com.facebook.R;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerType;
import com.fasterxml.jackson.databind.JsonNode;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.ApiServer;

/** Opens the composer as the host does and lets its loads finish. */
final class ComposerScreens {
  private ComposerScreens() {
  }

  static ComposerFragment open(ComposerType type, Intent extras) throws InterruptedException {
    // The configuration is put after the caller's extras, so it wins over any extra with the same
    // key.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposerActivity.class).putExtras(extras)
        .putExtra(ComposerFragment.EXTRA_CONFIGURATION, new ComposerConfiguration(type, "test"));
    Activity activity = AppShell.shown(Robolectric.buildActivity(ComposerActivity.class, intent).setup()).get();
    settle();
    return (ComposerFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
  }

  /** Types the status, taps Post and gives the story that the server stored last. */
  static JsonNode post(ComposerFragment fragment, String status, ApiServer server) throws InterruptedException {
    ((EditText) fragment.statusView.getChildAt(0)).append(status);
    ViewGroup titleBar = (ViewGroup) fragment.findViewById(R.id.composer_titlebar);
    // The title bar's last child is clicked as the Post button, so changing the order of its
    // children breaks this.
    titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
    settle();
    JsonNode stories = server.data("posts").path("stories");
    // With no stored stories, size is 0 and path(-1) returns a missing node instead of throwing.
    return stories.path(stories.size() - 1);
  }

  /**
   * Each of the fifty rounds idles the main looper and then sleeps 20 ms. This gives background
   * work about one second of wall time, and each idle runs whatever that work posted back in the
   * meantime.
   */
  static void settle() throws InterruptedException {
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }
}
