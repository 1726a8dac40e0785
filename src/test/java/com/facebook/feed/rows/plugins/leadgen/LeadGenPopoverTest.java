/*
 * Robolectric tests for the lead-generation popover opened from a feed story's call to action, run
 * against the stub API server. showPopover launches the story screen only once per test but taps
 * the call to action on every call, refreshing the popover field. As a result, view, text,
 * tapOpens and tapCloses act on the latest popover. Tests cover the form page, confirming (story
 * mutation event, confirmation page, server record), link taps, the three ways of closing, and an
 * attachment surviving a parcel round trip.
 */
package com.facebook.feed.rows.plugins.leadgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.facebook.testing.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.feed.rows.sections.attachments.popover.MultiPagePopoverFragment;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.testing.StubServerRule;
import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.eventbus.Subscribe;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeadGenPopoverTest {
  /**
   * Expected target of the privacy link on both the form page and the confirmation page.
   */
  private static final String POLICY = "https://legal.example.com/green-valley-bikes";
  @Rule
  public StubServerRule api = new StubServerRule();
  private Activity activity;
  private ViewGroup story;
  private MultiPagePopoverFragment popover;

  /** Opens the story screen from the stand-in, taps its call to action: the popover. */
  private void showPopover() throws InterruptedException {
    // Later calls reuse the same activity and story, so reopening after a close just taps again.
    if (activity == null) {
      activity = Robolectric.buildActivity(LeadGenStoryActivity.class).setup().get();
      story = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
      // The story view fills in asynchronously; child 1 is the call to action clicked below.
      waitFor(() -> story.getChildCount() == 2);
    }
    story.getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Looked up by tag after idling; this is null if the tap did not show the popover.
    popover = (MultiPagePopoverFragment) activity.getFragmentManager().findFragmentByTag("lead_gen_popover");
  }

  private <T extends View> T view(int id) {
    return popover.getView().findViewById(id);
  }

  private String text(int id) {
    return this.<TextView>view(id).getText().toString();
  }

  /**
   * Returns the data URI of the next started activity. Each call consumes one start, and it throws
   * a NullPointerException if the tap started nothing.
   */
  private String tapOpens(int id) {
    view(id).performClick();
    return shadowOf(activity).getNextStartedActivity().getDataString();
  }

  /**
   * Idles so that the dismissal runs before asserting the fragment is gone.
   */
  private void tapCloses(int id) {
    view(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(popover.isAdded());
  }

  @Test
  public void formPageShowsTextsPhotoAndOneFieldPerInfoField() throws Exception {
    showPopover();
    assertEquals("Get offers from Green Valley Bikes. Send them your info?", text(R.id.send_user_info_instruction_text));
    assertEquals("Green Valley Bikes privacy policy", text(R.id.privacy_setting));
    assertEquals("Send", text(R.id.confirm_text));
    assertEquals("Your info is shared securely.", text(R.id.secure_sharing_text));
    ImageView photo = view(R.id.page_profile_photo);
    waitFor(() -> photo.getDrawable() != null);
    ViewGroup form = view(R.id.user_info_form);
    // The form has three inputs: the second is prefilled with the email and the third starts
    // empty.
    assertEquals(3, form.getChildCount());
    EditText email = (EditText) form.getChildAt(1);
    assertEquals("Email", email.getHint().toString());
    assertEquals("alex.rivera@example.com", email.getText().toString());
    assertEquals("", ((EditText) form.getChildAt(2)).getText().toString());
  }

  @Test
  public void confirmSharesTheInfoMarksTheStoryAndPushesTheConfirmation() throws Exception {
    showPopover();
    List<GraphQLStory> mutated = new ArrayList<>();
    // The subscriber is registered before confirming so that the mutated story is captured.
    FeedEventBus.getInstance(FbInjector.get(activity)).register(new Object() {
      @Subscribe
      public void on(StoryEvents.FeedUnitMutatedEvent event) {
        mutated.add(event.story);
      }
    });
    ((EditText) this.<ViewGroup>view(R.id.user_info_form).getChildAt(2)).setText("555-0100");
    view(R.id.confirm_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(LeadGenUtil.getLeadGenActionLink(mutated.get(0).getAttachments().get(0)).getHasSharedInfo());
    assertEquals("Your info was sent to Green Valley Bikes.", text(R.id.sent_confirmation_text));
    JsonNode shared = api.server.data("leadgen").path("shared_info");
    // shared is read once before waiting, so the wait passes only if the server adds to that same
    // node.
    waitFor(() -> shared.size() == 1);
    assertEquals("Alex Rivera", shared.get(0).path("user_info").path("Full name").asText());
    assertEquals("555-0100", shared.get(0).path("user_info").path("Phone number").asText());
  }

  @Test
  public void confirmationPageOpensItsLinksAndBackOrCloseClosesIt() throws Exception {
    showPopover();
    view(R.id.confirm_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("You can unsubscribe from their emails at any time.", text(R.id.unsbuscribe_instruction_text));
    assertEquals("Green Valley Bikes privacy policy", text(R.id.privacy_setting));
    assertEquals("Visit Green Valley Bikes", text(R.id.follow_up_action_text));
    assertEquals(POLICY, tapOpens(R.id.privacy_setting));
    assertEquals("https://bikes.example.com/thanks", tapOpens(R.id.follow_up_action_text));
    tapCloses(R.id.popover_close_icon);
    // Reopening shows the form again, so confirm is tapped once more before testing back.
    showPopover();
    view(R.id.confirm_text).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    popover.getDialog().onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(popover.isAdded());
  }

  @Test
  public void formPageCancelCloseAndBackCloseThePopoverAndPrivacyOpensThePolicy() throws Exception {
    showPopover();
    assertEquals(POLICY, tapOpens(R.id.privacy_setting));
    tapCloses(R.id.cancel_text);
    showPopover();
    tapCloses(R.id.popover_close_icon);
    showPopover();
    popover.getDialog().onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(popover.isAdded());
  }

  @Test
  public void attachmentKeepsItsParentStoryThroughAParcel() throws Exception {
    GraphQLStory story = GraphQLQueryExecutor.JSON.readValue(
        "{\"actors\":[{\"profile_picture\":{\"uri\":\"http://x/p.png\"}}],\"attachments\":[{\"title\":\"t\"}]}", GraphQLStory.class);
    Parcel parcel = Parcel.obtain();
    // Only the attachment is written, then the parcel is rewound to position 0 so the read starts
    // at its first byte.
    parcel.writeParcelable(story.getAttachments().get(0), 0);
    parcel.setDataPosition(0);
    GraphQLStoryAttachment copy = parcel.readParcelable(GraphQLStoryAttachment.class.getClassLoader());
    // The parent story's primary actor survives the round trip.
    assertEquals("http://x/p.png", copy.getParentStory().getPrimaryActor().getProfilePictureURL());
  }
}
