/*
 * Robolectric tests for the life event type picker screen, run against the stub API server from
 * StubServerRule. open stores the launched activity in a field that view, rows and tap all read,
 * so it must run first; a second open points them at the new activity. Each test waits until the
 * suggestion list equals the four defaults. It then checks search filtering and clearing, the
 * error state with retry, keyboard hiding, and the result returned for a chosen row or for Cancel.
 */
package com.facebook.composer.lifeevent.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.facebook.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.lifeevent.ComposerLifeEventModel;
import com.facebook.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComposerLifeEventTypeFragmentTest {
  /**
   * Order matters, because rows() is compared with List.equals.
   */
  private static final List<String> DEFAULTS = Arrays.asList("Started New Job", "Moved", "Got Engaged", "Graduated");
  @Rule
  public StubServerRule api = new StubServerRule();
  private Activity activity;

  private Activity open() {
    activity = Robolectric.buildActivity(ComposerLifeEventTypeActivity.class).setup().get();
    return activity;
  }

  private <T extends View> T view(int id) {
    return activity.findViewById(id);
  }

  /**
   * Reads descriptions from the adapter, so rows scrolled out of view are included too.
   */
  private List<String> rows() {
    ListView list = view(R.id.composer_life_event_type_list);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getCount(); i++) {
      rows.add(((ComposerLifeEventModel) list.getAdapter().getItem(i)).getDescription());
    }
    return rows;
  }

  private void tap(String text) {
    View found = find(activity.getWindow().getDecorView(), text);
    found.performClick();
  }

  /**
   * Searches depth-first, in pre-order, for the first shown view whose text equals text exactly;
   * views that are not TextViews are matched on their content description. A non-clickable match
   * returns its parent instead, so a label inside a clickable row yields the row, and the parent
   * itself is not checked. Returns null when nothing matches, which makes tap throw a
   * NullPointerException.
   */
  private static View find(View view, String text) {
    CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
    if (view.isShown() && shown != null && shown.toString().equals(text)) {
      return view.isClickable() ? view : (View) view.getParent();
    }
    // The instanceof check in the loop condition ends the loop at once for leaf views.
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  @Test
  public void opensWithTitleCancelSearchAndTheEmptyStateSuggestions() throws Exception {
    open();
    waitFor(() -> rows().equals(DEFAULTS));
    ViewGroup titleBar = view(R.id.titlebar);
    // Exactly two children: the title at index 0 and Cancel at index 1.
    assertEquals(2, titleBar.getChildCount());
    assertEquals("Choose a life event", ((TextView) titleBar.getChildAt(0)).getText().toString());
    assertEquals("Cancel", ((TextView) titleBar.getChildAt(1)).getText().toString());
    assertTrue(view(R.id.composer_life_event_type_search).isShown());
    assertFalse(view(R.id.loading_indicator_view).isShown());
  }

  @Test
  public void typingNarrowsTheListAndClearEmptiesIt() throws Exception {
    open();
    waitFor(() -> rows().equals(DEFAULTS));
    EditText search = view(R.id.composer_life_event_type_search);
    search.setText("job");
    // The two matching defaults come first, followed by the typed text itself as the last row.
    waitFor(() -> rows().equals(Arrays.asList("Started New Job", "Left Job", "job")));
    ListView list = view(R.id.composer_life_event_type_list);
    assertEquals("59", ((ComposerLifeEventModel) list.getAdapter().getItem(2)).getLifeEventType());
    assertTrue(view(R.id.clear_mle_list_text_button).isShown());
    // The Clear control is found by its text or content description.
    tap("Clear");
    waitFor(() -> rows().equals(DEFAULTS));
    assertEquals("", search.getText().toString());
    assertFalse(view(R.id.clear_mle_list_text_button).isShown());
  }

  @Test
  public void aFailedLoadShowsTheErrorAndRetryLoadsAgain() throws Exception {
    // One failure is queued for the suggestions query before the activity loads.
    api.server.failNext("FBLifeEventSuggestionsQuery", 1);
    open();
    waitFor(() -> find(activity.getWindow().getDecorView(), "Something went wrong. Please try again.") != null);
    tap("Retry");
    // This is checked without waiting, so the loading state must appear as part of the Retry
    // click.
    assertTrue(find(activity.getWindow().getDecorView(), "Loading") != null);
    waitFor(() -> rows().equals(DEFAULTS));
    assertFalse(view(R.id.loading_indicator_view).isShown());
  }

  @Test
  public void keyboardHidesOnFocusLossAndScrollCancelClosesAndARowIsTheResult() throws Exception {
    open();
    waitFor(() -> rows().equals(DEFAULTS));
    InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    EditText search = view(R.id.composer_life_event_type_search);
    keyboard.showSoftInput(search, 0);
    // Losing focus is enough on its own to hide the keyboard.
    search.clearFocus();
    assertFalse(shadowOf(keyboard).isSoftInputVisible());
    keyboard.showSoftInput(search, 0);
    // reportScrollStateChange is a private AbsListView method, so it is called through reflection.
    // The value 1 is SCROLL_STATE_TOUCH_SCROLL, the state of a finger drag.
    ReflectionHelpers.callInstanceMethod(view(R.id.composer_life_event_type_list), "reportScrollStateChange", ClassParameter.from(int.class, 1));
    assertFalse(shadowOf(keyboard).isSoftInputVisible());
    tap("Moved");
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // The chosen model comes back as a parcelable extra under the controller's key.
    ComposerLifeEventModel chosen = shadowOf(activity).getResultIntent().getParcelableExtra(ComposerLifeEventTypeSuggestionListController.EXTRA_LIFE_EVENT_MODEL);
    assertEquals("Moved", chosen.getDescription());
    // A fresh activity replaces the finished one in the field, so Cancel is looked up in the new
    // activity.
    open();
    tap("Cancel");
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
  }
}
