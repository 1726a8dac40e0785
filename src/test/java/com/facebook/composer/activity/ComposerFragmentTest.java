/*
 * Robolectric tests for the composer's lifecycle, posting, failure, back and draft handling, and
 * posts that carry no text. create builds ComposerActivity with a configuration extra and stops
 * after onCreate, so a test can attach listeners before start and resume. open runs the whole
 * lifecycle, and fragment finds the composer fragment in the content frame. The main looper is
 * idled after each step so posted tasks and fragment transactions run before any assertion. The
 * stub server holds the stored stories, and ComposerAnalytics log lines are used to check logging.
 */
package com.facebook.composer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.R;

import com.facebook.composer.ComposerEvent;
import com.facebook.composer.controller.ComposerController;
import com.facebook.composer.lifeevent.ComposerLifeEventModel$Builder;
import com.facebook.composer.lifeevent.type.ComposerLifeEventTypeActivity;
import com.facebook.composer.lifeevent.type.ComposerLifeEventTypeSuggestionListController;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class ComposerFragmentTest {
  @Rule public StubServerRule api = new StubServerRule();

  private static ActivityController<ComposerActivity> create(ComposerType type) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposerActivity.class)
        .putExtra(ComposerFragment.EXTRA_CONFIGURATION, new ComposerConfiguration(type, "test"));
    // Only create() is called here. Callers go on to start, resume and make visible when they are
    // ready.
    ActivityController<ComposerActivity> controller = Robolectric.buildActivity(ComposerActivity.class, intent).create();
    // Idling runs work posted during onCreate, so the fragment exists when fragment() looks it up.
    shadowOf(Looper.getMainLooper()).idle();
    return controller;
  }

  private static ComposerFragment open(ComposerType type) {
    return fragment(create(type).start().resume().visible().get());
  }

  private static ComposerFragment fragment(Activity activity) {
    // Pending fragment transactions commit on the main looper, so without this idle
    // findFragmentById could return null.
    shadowOf(Looper.getMainLooper()).idle();
    return (ComposerFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
  }

  private static EditText statusText(ComposerFragment fragment) {
    return (EditText) fragment.statusView.getChildAt(0);
  }

  @Test
  public void openingSetsTheComposerUpAfterTheFirstDraw() {
    ActivityController<ComposerActivity> controller = create(ComposerType.STATUS);
    List<ComposerEvent> events = new ArrayList<>();
    // The listener is added after create but before start and resume, so it sees every event sent
    // from then on.
    fragment(controller.get()).controllers.add(new ComposerController() {
      @Override
      public void onEvent(ComposerEvent event) {
        events.add(event);
      }
    });
    ComposerFragment fragment = fragment(controller.start().resume().visible().get());
    // The list must equal exactly one ON_FIRST_DRAW event, so no other event may reach controllers
    // during start, resume or the first draw.
    assertEquals(List.of(ComposerEvent.ON_FIRST_DRAW), events);
    // This count includes the listener the test added.
    assertEquals(4, fragment.controllers.size());
    assertTrue(statusText(fragment).isFocused());
    assertTrue(fragment.getBottomBar().isShown());
    // A later layout pass must not log COMPOSER_TEXT_READY again, which the count of exactly one
    // checks.
    fragment.statusView.requestLayout();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, ShadowLog.getLogsForTag("ComposerAnalytics").stream().filter(log -> log.msg.startsWith("COMPOSER_TEXT_READY")).count());
  }

  private static boolean postButtonEnabled(ComposerFragment fragment) {
    ViewGroup titleBar = (ViewGroup) fragment.getView().findViewById(R.id.composer_titlebar);
    // The title bar's last child is the post button.
    return titleBar.getChildAt(titleBar.getChildCount() - 1).isEnabled();
  }

  @Test
  public void typedStatusIsPostedAndTheComposerClosesWithTheStory() throws Exception {
    ComposerFragment fragment = open(ComposerType.STATUS);
    assertFalse(postButtonEnabled(fragment));
    statusText(fragment).append("Hello there");
    assertTrue(postButtonEnabled(fragment));
    fragment.onTitleBarButtonClicked();
    ComposerScreens.settle();
    // The first story the stub server stored. The result intent must carry that story's id.
    JsonNode story = api.server.data("posts").path("stories").get(0);
    assertEquals("Hello there", story.path("message").asText());
    assertEquals(Activity.RESULT_OK, shadowOf(fragment.getActivity()).getResultCode());
    assertEquals(story.path("id").asText(), shadowOf(fragment.getActivity()).getResultIntent().getStringExtra(ComposerFragment.EXTRA_STORY_ID));
  }

  @Test
  public void aFailedPostKeepsTheComposerOpen() throws Exception {
    // Makes the story-create mutation fail, so the screen must stay open and no story may be
    // stored.
    api.server.failNext("ComposerStoryCreateMutation", 1);
    ComposerFragment fragment = open(ComposerType.STATUS);
    statusText(fragment).append("Hello");
    fragment.onTitleBarButtonClicked();
    ComposerScreens.settle();
    assertFalse(fragment.getActivity().isFinishing());
    assertEquals(0, api.server.data("posts").path("stories").size());
  }

  /**
   * Appending an empty string leaves the text as it is, so only the back press happens. The dialog
   * returned is whichever one the back press showed.
   */
  private static AlertDialog back(ComposerFragment fragment, String text) {
    statusText(fragment).append(text);
    fragment.getActivity().onBackPressed();
    return (AlertDialog) ShadowAlertDialog.getLatestDialog();
  }

  private static void click(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    // Idling lets work that the button handler posts to the main looper finish before the caller's
    // assertions.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void backWithTextAsksAndDiscardClosesCancelledAndClearsTheDraft() {
    ComposerFragment fragment = open(ComposerType.STATUS);
    // The neutral button saves a draft, so the next open resumes "Kept" and the appended " more"
    // gives "Kept more".
    click(back(fragment, "Kept"), DialogInterface.BUTTON_NEUTRAL);
    fragment = open(ComposerType.STATUS);
    AlertDialog dialog = back(fragment, " more");
    // The negative button closes the dialog and keeps editing, so the activity does not finish.
    click(dialog, DialogInterface.BUTTON_NEGATIVE);
    assertFalse(fragment.getActivity().isFinishing());
    assertEquals("Kept more", statusText(fragment).getText().toString());
    // The positive button discards. The activity finishes with RESULT_CANCELED, an empty media
    // list and a cancel log line.
    click(back(fragment, ""), DialogInterface.BUTTON_POSITIVE);
    assertTrue(fragment.getActivity().isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(fragment.getActivity()).getResultCode());
    assertTrue(shadowOf(fragment.getActivity()).getResultIntent().getParcelableArrayListExtra("extra_media_items").isEmpty());
    assertTrue(ShadowLog.getLogsForTag("ComposerAnalytics").stream().anyMatch(log -> log.msg.startsWith("COMPOSER_CANCEL ")));
    // Discarding also cleared the saved draft, so the next open starts fresh.
    assertFalse(open(ComposerType.STATUS).isResumedFromDraft());
  }

  @Test
  public void savedDraftIsResumedOnTheNextOpen() {
    ComposerFragment fragment = open(ComposerType.STATUS);
    click(back(fragment, "Half a thought"), DialogInterface.BUTTON_NEUTRAL);
    assertTrue(fragment.getActivity().isFinishing());
    fragment = open(ComposerType.STATUS);
    assertTrue(fragment.isResumedFromDraft());
    assertEquals("Half a thought", statusText(fragment).getText().toString());
    assertTrue(postButtonEnabled(fragment));
  }

  @Test
  public void onlySomeTypesKeepDrafts() {
    for (ComposerType type : ComposerType.values()) {
      // Album creation, edit, recommendation and life event composers must not offer a draft.
      // Every other type must show the neutral save button.
      boolean allowed = !List.of(ComposerType.ALBUM_CREATION, ComposerType.EDIT, ComposerType.RECOMMENDATION, ComposerType.LIFE_EVENT).contains(type);
      AlertDialog dialog = back(open(type), "Text");
      // The type's name is the failure message, so a failing run names the type that broke the
      // rule.
      assertEquals(type.name(), allowed, dialog.getButton(DialogInterface.BUTTON_NEUTRAL).isShown());
    }
  }

  /** Opens a composer, does one thing in it and posts it with no text typed. */
  private JsonNode postWithoutText(ComposerType type, Intent extras, Consumer<ComposerFragment> action) throws Exception {
    // The action runs and settle completes before the post button is checked, because some actions
    // fill the model only after asynchronous work.
    ComposerFragment fragment = ComposerScreens.open(type, extras);
    action.accept(fragment);
    ComposerScreens.settle();
    assertTrue(postButtonEnabled(fragment));
    return ComposerScreens.post(fragment, "", api.server);
  }

  private static void pick(int item) {
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    // The item index is passed as both position and row id.
    dialog.getListView().performItemClick(null, item, item);
    // Some dialogs close when an item is picked. The positive button is clicked only if the dialog
    // is still showing.
    if (dialog.isShowing()) {
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
  }

  @Test
  public void blankTextDoesNotEnablePostButAPlaceAnAppActionAFeelingTagsOrAnAlbumNameDo() throws Exception {
    ComposerFragment fragment = open(ComposerType.STATUS);
    // Text made only of spaces and newlines counts as blank.
    statusText(fragment).append("  \n ");
    assertFalse(postButtonEnabled(fragment));
    // With blank text, clicking the post button posts nothing, and the back press that follows
    // closes the screen without asking.
    fragment.onTitleBarButtonClicked();
    fragment.getActivity().onBackPressed();
    assertTrue(fragment.getActivity().isFinishing());
    assertEquals(0, api.server.data("posts").path("stories").size());
    // Place id 101 must come back as the story's place field.
    Intent place = new Intent().putExtra(ComposerFragment.EXTRA_PLACE, new FacebookPlace(101, null, null, 0, 0, 0, null));
    assertEquals(101, postWithoutText(ComposerType.STATUS, place, f -> { }).path("place").asLong());
    Intent app = new Intent().putExtra(ComposerFragment.EXTRA_APP_ATTRIBUTION, new ComposerAppAttribution("app_1", null, "hash"))
        .putExtra(ComposerFragment.EXTRA_OG_ACTION_TYPE, "books.reads").putExtra(ComposerFragment.EXTRA_OG_ACTION_PROPERTIES, "{}");
    assertEquals("books.reads", postWithoutText(ComposerType.STATUS, app, f -> { }).path("og_action_type").asText());
    JsonNode feeling = postWithoutText(ComposerType.STATUS, new Intent(), f -> {
      f.findViewById(R.id.composer_footer_minutiae).performClick();
      // The third feelings entry is the one posted as the minutiae text.
      pick(2);
    });
    assertEquals("eating lunch", feeling.path("minutiae").asText());
    JsonNode tagged = postWithoutText(ComposerType.STATUS, new Intent(), f -> {
      f.handleTagPeopleClick();
      // The tag dialog's second row is the user posted as u2.
      pick(1);
    });
    assertEquals("[\"u2\"]", tagged.path("tagged_users").toString());
    // An album name alone enables the post button.
    JsonNode album = postWithoutText(ComposerType.ALBUM_CREATION, new Intent(), f -> ((EditText) f.findViewById(R.id.composer_album_title)).append("Summer"));
    assertEquals("Summer", album.path("album_title").asText());
  }

  @Test
  public void aLifeEventIsPickedFirstAndPostedWithTheStatus() throws Exception {
    ComposerFragment fragment = open(ComposerType.LIFE_EVENT);
    // A life-event composer first starts the life-event type picker for a result. Until that
    // result arrives, posting stays disabled.
    IntentForResult picker = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
    assertEquals(ComposerLifeEventTypeActivity.class.getName(), picker.intent.getComponent().getClassName());
    assertFalse(postButtonEnabled(fragment));
    shadowOf(fragment.getActivity()).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra(
        ComposerLifeEventTypeSuggestionListController.EXTRA_LIFE_EVENT_MODEL, new ComposerLifeEventModel$Builder().setDescription("Moved").setLifeEventType("3").build()));
    assertTrue(postButtonEnabled(fragment));
    fragment.findViewById(R.id.composer_footer_date).performClick();
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePickerDialog months are zero-based, so month 5 is posted as the sixth month.
    date.updateDate(2020, 5, 1);
    click(date, DialogInterface.BUTTON_POSITIVE);
    JsonNode story = ComposerScreens.post(fragment, "", api.server);
    assertEquals("3 2020-06-01", story.path("life_event_type").asText() + " " + story.path("life_event_date").asText());
  }
}
