/*
 * Robolectric test that starts the home activity and clicks every entry in its list. It checks
 * that a click starts another activity exactly when that entry's button has text.
 */
package com.facebook;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
  @Test
  public void eachEntryOpensItsScreen() {
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    // The content frame's first child is a scroll view, and that view's first child holds the
    // entry buttons.
    ScrollView scroll = (ScrollView) ((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
    LinearLayout entries = (LinearLayout) scroll.getChildAt(0);
    for (int i = 0; i < entries.getChildCount(); i++) {
      entries.getChildAt(i).performClick();
      // getNextStartedActivity removes the intent it returns, so each pass sees only the activity
      // its own click started.
      assertEquals(((Button) entries.getChildAt(i)).getText().length() > 0, Shadows.shadowOf(home).getNextStartedActivity() != null);
    }
  }
}
