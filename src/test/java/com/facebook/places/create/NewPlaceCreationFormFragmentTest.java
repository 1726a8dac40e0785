/*
 * Opens NewPlaceCreationActivity with a fixed GPS location and a stub API server, fills in its
 * form fragment and submits it. Tests wait on the main looper for a dialog, a toast or the
 * activity finishing, then check the result intent's place id and the server's stored places. They
 * cover a plain create, both answers to the duplicate dialog, focus-based field logging and a
 * retry after a server failure.
 */
package com.facebook.places.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.facebook.R;
import com.facebook.testing.HostLocation;
import com.facebook.testing.StubServerRule;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class NewPlaceCreationFormFragmentTest {
  @Rule public StubServerRule api = new StubServerRule();
  private Activity activity;
  private NewPlaceCreationFormFragment form;

  @Before
  public void openForm() {
    // The location is set before setup so that the form can read it; its latitude reappears in the
    // stored place.
    HostLocation.set();
    activity = Robolectric.buildActivity(NewPlaceCreationActivity.class).setup().get();
    form = (NewPlaceCreationFormFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
  }

  /**
   * Makes up to 200 rounds of 20 ms plus a looper idle, about 4 s, and then fails if the condition
   * still does not hold.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(condition.getAsBoolean());
  }

  private void submit() {
    activity.findViewById(R.id.place_creation_submit).performClick();
  }

  private AlertDialog submitAndAwaitDialog() throws InterruptedException {
    submit();
    await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private long resultPlaceId() throws InterruptedException {
    await(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // A missing extra yields 0, which no test expects.
    return shadowOf(activity).getResultIntent().getLongExtra(NewPlaceCreationFormFragment.EXTRA_PLACE_ID, 0);
  }

  @Test
  public void filledFormCreatesThePlaceAndReturnsItsId() throws Exception {
    form.views.placeName.setText("Blue Door Bakery");
    form.views.streetAddress.setText("12 Elm Street");
    form.views.zipCode.setText("94025");
    form.views.currentlyThereCheckBox.setChecked(true);
    form.views.categoryText.performClick();
    await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    // Item 1 of the category dialog is Restaurant, which the server stores as category_id 2.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
    assertEquals("Restaurant", form.views.categoryText.getText().toString());
    submit();
    long placeId = resultPlaceId();
    // Index 3 is the fourth place, because the server starts with three places; the new one gets
    // id 104.
    JsonNode place = api.server.data("places").get("places").get(3);
    assertEquals(104, placeId);
    assertEquals(placeId, place.get("id").asLong());
    assertEquals("Blue Door Bakery", place.get("name").asText());
    assertEquals(2, place.get("category_id").asInt());
    assertTrue(place.get("currently_there").asBoolean());
    assertEquals(37.4845, place.get("latitude").asDouble(), 1e-9);
  }

  @Test
  public void duplicateIsOfferedAndIgnoringItRetries() throws Exception {
    // Lower case still raises the duplicate dialog. The negative button creates the place anyway,
    // keeping the typed name.
    form.views.placeName.setText("corner cafe");
    submitAndAwaitDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    assertEquals(104, resultPlaceId());
    assertEquals("corner cafe", api.server.data("places").get("places").get(3).get("name").asText());
  }

  @Test
  public void choosingTheDuplicateSelectsTheExistingPlace() throws Exception {
    form.views.placeName.setText("Corner Cafe");
    // The positive button returns the existing place's id, 101, and adds nothing, so the count
    // stays at 3.
    submitAndAwaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    assertEquals(101, resultPlaceId());
    assertEquals(3, api.server.data("places").get("places").size());
  }

  @Test
  public void aChangedFieldIsLoggedOnceWhenItLosesFocus() {
    // Only the first change is logged, when focus leaves the field. Focusing and leaving again
    // without an edit logs nothing.
    form.views.placeName.requestFocus();
    form.views.placeName.setText("Blue Door");
    form.views.streetAddress.requestFocus();
    form.views.placeName.requestFocus();
    form.views.streetAddress.requestFocus();
    // Text set while the field has no focus is not the user's edit.
    form.views.placeName.setText("Corner Cafe");
    form.views.placeName.requestFocus();
    form.views.streetAddress.requestFocus();
    assertEquals(1, ShadowLog.getLogsForTag("PlaceCreationAnalyticsLogger").size());
    assertTrue(ShadowLog.getLogsForTag("PlaceCreationAnalyticsLogger").get(0).msg.endsWith("field=NAME"));
  }

  @Test
  public void aServerFailureKeepsTheFormForAnotherTry() throws Exception {
    // Only the next CreatePlaceMutation fails. A toast appears, the activity stays open, and the
    // second submit succeeds with 104.
    api.server.failNext("CreatePlaceMutation", 1);
    form.views.placeName.setText("Blue Door Bakery");
    submit();
    await(() -> ShadowToast.getTextOfLatestToast() != null);
    assertFalse(activity.isFinishing());
    submit();
    assertEquals(104, resultPlaceId());
  }
}
