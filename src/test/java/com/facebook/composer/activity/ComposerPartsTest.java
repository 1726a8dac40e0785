/*
 * Robolectric tests for individual composer parts: the quick camera, face tagging and photo
 * preprocessing, device location, place lookup, app attribution, album and rating fields, and the
 * feeling footer. Some tests commit preference or gatekeeper values before opening a composer so
 * that opening sees them. Some tell the stub server to fail a query. The text helper idles the
 * main looper and returns an empty string for a hidden view, so hidden and empty views compare the
 * same.
 */
package com.facebook.composer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.facerec.manager.FaceTagApplier;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.testing.HostLocation;
import com.facebook.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class ComposerPartsTest {
  /**
   * An intent with no extras, used when a test needs none.
   */
  private static final Intent NONE = new Intent();
  @Rule public StubServerRule api = new StubServerRule();

  private static ComposerFragment open(ComposerType type, Intent extras) throws Exception {
    return ComposerScreens.open(type, extras);
  }

  private static FbSharedPreferences.Editor settings() {
    return FbSharedPreferences.getInstance(FbInjector.get(RuntimeEnvironment.getApplication())).edit();
  }

  /**
   * Idling first applies UI updates still queued on the main looper before the view is read.
   */
  private static String text(ComposerFragment fragment, int id) {
    shadowOf(Looper.getMainLooper()).idle();
    var view = (TextView) fragment.findViewById(id);
    return view.isShown() ? view.getText().toString() : "";
  }

  private static void capture(ComposerFragment fragment) throws Exception {
    fragment.openQuickCam();
    // While the quick camera is open, the composer's content is hidden.
    assertFalse(fragment.findViewById(R.id.composer_content_wrapper).isShown());
    fragment.quickCamFragment.get().getCameraButton().performClick();
    ComposerScreens.settle();
  }

  private JsonNode post(ComposerFragment fragment, String status) throws Exception {
    return ComposerScreens.post(fragment, status, api.server);
  }

  /**
   * Matches the whole message exactly, and only among lines logged under the fragment's tag.
   */
  private static boolean warned(String message) {
    return ShadowLog.getLogsForTag(ComposerFragment.TAG).stream().anyMatch(log -> log.msg.equals(message));
  }

  @Test
  public void quickCameraAddsThePhotoAfterTheOthersAndCloses() throws Exception {
    var fragment = open(ComposerType.STATUS, NONE);
    capture(fragment);
    var first = fragment.composerModel.composition.getAttachments().get(0);
    capture(fragment);
    // The second capture is added after the first, so the first photo object stays at index 0.
    assertSame(first, fragment.composerModel.composition.getAttachments().get(0));
    // After a capture, the camera has closed and the content is shown again.
    assertTrue(fragment.findViewById(R.id.composer_content_wrapper).isShown());
    assertEquals("Camera (2 attached)", text(fragment, R.id.composer_footer_camera));
    fragment.openQuickCam();
    ((ViewGroup) fragment.quickCamFragment.get().getView()).getChildAt(3).performClick();
    assertFalse(fragment.quickCamFragment.isPresent());
    fragment.openQuickCam();
    // Back closes only the camera. The activity itself stays open.
    fragment.getActivity().onBackPressed();
    assertFalse(fragment.quickCamFragment.isPresent() || fragment.getActivity().isFinishing());
  }

  @Test
  public void photosAreFaceTaggedAndPreprocessedOnceAllAreDetected() throws Exception {
    var fragment = open(ComposerType.STATUS, NONE);
    capture(fragment);
    // With one photo the reorder tip stays hidden. After the second capture it appears.
    assertFalse(fragment.findViewById(R.id.composer_reorder_tip).isShown());
    capture(fragment);
    // The second photo's preprocessed file is named from the session id and the suffix 1, in the
    // app's cache directory.
    assertTrue(new File(fragment.getContext().getCacheDir(), "upload_" + fragment.composerModel.composition.getSessionId() + "_1.jpg").isFile());
    assertEquals("Faces tagged in your photos: 2", text(fragment, R.id.composer_tags));
    assertTrue(fragment.findViewById(R.id.composer_reorder_tip).isShown());
    fragment.findViewById(R.id.composer_reorder_tip).performClick();
    JsonNode photos = post(fragment, "").path("photos");
    assertEquals(2, photos.size());
    assertEquals(1, photos.get(1).path("face_tags").size());
    // The posted photo URL must answer with HTTP 200.
    assertEquals(200, ((HttpURLConnection) new URL(photos.get(1).path("url").asText()).openConnection()).getResponseCode());
    // With the face-tag gatekeeper off, later captures get no face tags and the reorder tip stays
    // hidden.
    settings().putBoolean(GkPrefKeys.getGatekeeperKey(FaceTagApplier.GATEKEEPER), false).commit();
    fragment = open(ComposerType.STATUS, NONE);
    capture(fragment);
    capture(fragment);
    assertTrue(fragment.composerModel.composition.getPhotoItems().get(0).getFaceTags().isEmpty());
    assertFalse(fragment.findViewById(R.id.composer_reorder_tip).isShown());
  }

  @Test
  public void deviceLocationShowsAsTheNearbyRegionOrExactly() throws Exception {
    HostLocation.set();
    var fragment = open(ComposerType.STATUS, NONE);
    assertEquals("Near Menlo Park, California", text(fragment, R.id.composer_location));
    // The secondary location control switches from the nearby region to the exact coordinates, and
    // the exact value is what gets posted.
    fragment.findViewById(R.id.composer_location_secondary).performClick();
    assertEquals("At 37.4845, -122.1477", text(fragment, R.id.composer_location));
    assertEquals("{\"latitude\":37.4845,\"longitude\":-122.1477}", post(fragment, "Here").path("location").toString());
    // A composer left on the nearby region posts it as implicit_location.
    assertEquals("Menlo Park, California", post(open(ComposerType.STATUS, NONE), "Near").path("implicit_location").asText());
    // With the implicit-location setting off, the location view is hidden or empty.
    settings().putBoolean(ComposerFragment.IMPLICIT_LOCATION_SETTING, false).commit();
    assertEquals("", text(open(ComposerType.STATUS, NONE), R.id.composer_location));
  }

  @Test
  public void placeNameAndCoordinatesComeFromThePage() throws Exception {
    HostLocation.set();
    var fragment = open(ComposerType.STATUS, new Intent().putExtra(ComposerFragment.EXTRA_PLACE, new FacebookPlace(102, null, null, 0, 0, 0, null)));
    // Place 102's name and coordinates come from the server's page data. A chosen place leaves no
    // implicit location.
    assertEquals("At Willow Park (37.4790, -122.1530)", text(fragment, R.id.composer_location));
    assertNull(fragment.composerModel.composition.getImplicitLocation());
    // The progress view is hidden again once the place lookup finishes.
    assertFalse(fragment.findViewById(R.id.composer_progress).isShown());
    JsonNode story = post(fragment, "Picnic");
    assertEquals(102, story.path("place").asLong());
    assertTrue(story.path("implicit_location").isMissingNode());
  }

  @Test
  public void aFailedPlaceFetchIsShownOnlyWhenPlaceErrorsAreReported() throws Exception {
    // Runs once without and once with error reporting, and makes the place query fail each time.
    for (boolean report : new boolean[] {false, true}) {
      api.server.failNext("PageInformationQuery", 1);
      var fragment = open(ComposerType.STATUS, new Intent().putExtra(ComposerFragment.EXTRA_REPORT_PLACE_ERRORS, report)
          .putExtra(ComposerFragment.EXTRA_PLACE, new FacebookPlace(101, null, null, 0, 0, 0, null)));
      assertFalse(fragment.findViewById(R.id.composer_progress).isShown());
      // Robolectric returns null when no toast was shown. A toast is expected only when reporting
      // is on.
      assertEquals(report ? "Failed to get place name." : null, ShadowToast.getTextOfLatestToast());
    }
  }

  private static Intent fromApp(String appId, String actionType) {
    return new Intent().putExtra(ComposerFragment.EXTRA_APP_ATTRIBUTION, new ComposerAppAttribution(appId, null, "hash"))
        .putExtra(ComposerFragment.EXTRA_OG_ACTION_TYPE, actionType).putExtra(ComposerFragment.EXTRA_OG_ACTION_PROPERTIES, "{\"book\": \"Emma\"}");
  }

  @Test
  public void appNameAndActionPreviewComeFromTheServer() throws Exception {
    var fragment = open(ComposerType.STATUS, fromApp("app_1", "books.reads"));
    assertEquals("via Bookshelf", text(fragment, R.id.composer_app_attribution));
    assertEquals("Sam Rivera is reading Emma on Bookshelf.", text(fragment, R.id.composer_robotext));
    JsonNode story = post(fragment, "Reading");
    // The action properties are posted as the same JSON string that was passed in.
    assertEquals("app_1 books.reads {\"book\": \"Emma\"}", story.path("app_id").asText() + " " + story.path("og_action_type").asText() + " " + story.path("og_action_properties").asText());
    // With this gatekeeper on, the attribution text also appears in the footer view.
    settings().putBoolean(GkPrefKeys.getGatekeeperKey("composer_app_attribution_footer"), true).commit();
    assertEquals("via Bookshelf", text(open(ComposerType.STATUS, fromApp("app_1", "books.reads")), R.id.composer_footer_app_attribution));
  }

  @Test
  public void anUnknownAppOrARefusedActionIsReported() throws Exception {
    var fragment = open(ComposerType.STATUS, fromApp("app_9", "books.burns"));
    // An unknown app id and a refused action each log their own message, and no preview text is
    // shown.
    assertTrue(warned("Failed to get app name.") && warned("Failed to generate preview for user."));
    assertEquals("", text(fragment, R.id.composer_robotext));
  }

  @Test
  public void albumAndRatingGoIntoThePost() throws Exception {
    var fragment = open(ComposerType.ALBUM_CREATION, NONE);
    ((EditText) fragment.findViewById(R.id.composer_album_title)).append("Summer");
    ((EditText) fragment.findViewById(R.id.composer_album_description)).append("At the lake");
    JsonNode album = post(fragment, "Photos");
    assertEquals("Summer: At the lake", album.path("album_title").asText() + ": " + album.path("album_description").asText());
    fragment = open(ComposerType.RECOMMENDATION, NONE);
    ((ViewGroup) fragment.findViewById(R.id.composer_rating)).getChildAt(3).performClick();
    assertEquals(4, fragment.composerModel.composition.getRating());
    assertTrue(fragment.titleBarController.isPrimaryButtonEnabled());
    assertEquals("Tell people why you gave 4 stars", ((EditText) fragment.statusView.getChildAt(0)).getHint().toString());
    ((EditText) fragment.statusView.getChildAt(0)).append("Good");
    // The length counts the four characters of "Good".
    assertEquals("Review: 4 characters", text(fragment, R.id.composer_review_length));
    JsonNode review = post(fragment, "");
    assertEquals("4 Good", review.path("rating").asInt() + " " + review.path("review_text").asText());
  }

  @Test
  public void minutiaeFootersAndTheViewersNameFollowTheModel() throws Exception {
    var fragment = open(ComposerType.STATUS, NONE);
    assertEquals("Sam Rivera", text(fragment, R.id.composer_viewer_name));
    assertFalse(fragment.findViewById(R.id.composer_progress).isShown());
    // A status composer hides the date footer. A life-event composer shows it, as the last line
    // checks.
    assertFalse(fragment.findViewById(R.id.composer_footer_date).isShown());
    fragment.findViewById(R.id.composer_footer_minutiae).performClick();
    shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
    assertEquals("eating lunch", fragment.composerModel.composition.getMinutiaeObject().text);
    assertEquals("eating lunch", text(fragment, R.id.composer_footer_minutiae));
    assertEquals("eating lunch", post(fragment, "Yum").path("minutiae").asText());
    // Clicking the feed attachment clears the chosen feeling from the model, and its view goes
    // hidden or empty.
    fragment.findViewById(R.id.composer_feed_attachment).performClick();
    assertNull(fragment.composerModel.composition.getMinutiaeObject());
    assertEquals("", text(fragment, R.id.composer_feed_attachment));
    assertTrue(open(ComposerType.LIFE_EVENT, NONE).findViewById(R.id.composer_footer_date).isShown());
  }
}
