/*
 * Robolectric tests that drive a composer screen through its audience educator and selector, link
 * sharing, mentions and tags, the discard log, and the publish-mode and zero-rating dialogs. Each
 * test opens a composer through ComposerScreens and works its views and dialogs. It then checks
 * the JSON the stub server stored for the post, the fragment's model, or lines logged under the
 * ComposerAnalytics tag. Dialogs are reached through ShadowAlertDialog.getLatestDialog, so each
 * lookup must come right after the call that shows the dialog it expects.
 */
package com.facebook.composer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.tagging.graphql.utils.MentionsUtils.MentionSpan;
import com.facebook.testing.StubServerRule;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ComposerAudienceAndTextTest {
  /**
   * An instance-field rule, so JUnit builds a new one for each test method.
   */
  @Rule public StubServerRule api = new StubServerRule();

  private static ComposerFragment open(ComposerType type) throws InterruptedException {
    return ComposerScreens.open(type, new Intent());
  }

  private static MultiAutoCompleteTextView text(ComposerFragment fragment) {
    return (MultiAutoCompleteTextView) fragment.statusView.getChildAt(0);
  }

  private static TextView titleBar(ComposerFragment fragment, int child) {
    ViewGroup titleBar = (ViewGroup) fragment.findViewById(R.id.composer_titlebar);
    // A negative child index selects the last child, which the tests use as the title bar's action
    // button. Index 1 is the title text.
    return (TextView) titleBar.getChildAt(child < 0 ? titleBar.getChildCount() - 1 : child);
  }

  private JsonNode post(ComposerFragment fragment, String status) throws InterruptedException {
    return ComposerScreens.post(fragment, status, api.server);
  }

  /** Mentions Ana Silva in the text and tags Ben Okafor. */
  private static void mentionAnaAndTagBen(ComposerFragment fragment) throws InterruptedException {
    // The steps must run in this order. After settle, the first suggestion is selected and
    // completed, which replaces the typed token with a mention. The tag dialog must be read
    // straight after handleTagPeopleClick, and position 1 picks its second row.
    text(fragment).append("Hi @An");
    ComposerScreens.settle();
    text(fragment).setListSelection(0);
    text(fragment).performCompletion();
    fragment.handleTagPeopleClick();
    AlertDialog tags = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    tags.getListView().performItemClick(null, 1, 1);
    tags.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ComposerScreens.settle();
  }

  @Test
  public void theEducatorAndTheSelectorSetThePostsAudience() throws Exception {
    ((ObjectNode) api.server.data("composer_viewer")).put("selected_privacy", "everyone");
    ComposerFragment fragment = open(ComposerType.STATUS);
    IntentForResult educator = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
    // Delivering RESULT_OK for the educator's intent is what moves the fragment into the audience
    // selector checked below.
    shadowOf(fragment.getActivity()).receiveResult(educator.intent, Activity.RESULT_OK, new Intent());
    assertTrue(fragment.composerModel.audienceEducatorData.moreOptionsClicked && !fragment.composerModel.privacyNuxState.isTransitionActive);
    // The title and the last title-bar button are joined with a space so that one assertion covers
    // both texts.
    assertEquals("Choose Your Default Audience Done", titleBar(fragment, 1).getText() + " " + titleBar(fragment, -1).getText());
    assertFalse(fragment.getBottomBar().isShown());
    ((ListView) ((ViewGroup) fragment.findViewById(R.id.composer_audience_selector_container)).getChildAt(0)).performItemClick(null, 1, 1);
    titleBar(fragment, -1).performClick();
    assertEquals("Write Post", titleBar(fragment, 1).getText());
    assertTrue(fragment.getBottomBar().isShown() && text(fragment).isFocused());
    ComposerScreens.settle();
    assertEquals("Audience: Friends", fragment.privacyViewStub.get().getText());
    assertEquals("friends", post(fragment, "Hi").path("privacy").asText());
    // A second open in the same test starts no educator activity.
    assertNull(shadowOf(open(ComposerType.STATUS).getActivity()).getNextStartedActivityForResult());
  }

  @Test
  public void aTypedLinkIsSharedUntilRemovedAndThenNotOfferedAgain() throws Exception {
    ComposerFragment fragment = open(ComposerType.SHARE);
    // A share composer starts with its post button disabled.
    assertFalse(titleBar(fragment, -1).isEnabled());
    text(fragment).append("look https://example.com/a");
    assertEquals("https://example.com/a", fragment.composerModel.shareAttachment.linkForShare);
    fragment.removeShareAttachment();
    // Typing more after the attachment is removed must not bring back the same link, so
    // shareAttachment stays null.
    text(fragment).append(" again");
    assertNull(fragment.composerModel.shareAttachment);
    // The status passed here adds a second link, and that later link is the one posted.
    assertEquals("www.example.org", post(fragment, " and www.example.org").path("link").asText());
  }

  @Test
  public void mentionsTagsAndTheMetaTextReachThePost() throws Exception {
    ComposerFragment fragment = open(ComposerType.STATUS);
    mentionAnaAndTagBen(fragment);
    // The status view's second child shows the meta text for tagged people.
    TextView meta = (TextView) fragment.statusView.getChildAt(1);
    assertEquals("— with Ben Okafor", meta.getText().toString());
    // Posting with an empty status leaves the message as only what was typed, including the
    // trailing space the completion adds.
    JsonNode story = post(fragment, "");
    assertEquals("Hi Ana Silva ", story.path("message").asText());
    // The mention starts at offset 3, just after the three characters of "Hi ", and spans the nine
    // characters of the completed name.
    assertEquals("[{\"id\":\"u1\",\"offset\":3,\"length\":9}]", story.path("mentions").toString());
    assertEquals("[\"u2\"]", story.path("tagged_users").toString());
    // Deleting the first character of the mention must drop its span, so no MentionSpan remains in
    // the first 20 characters.
    text(fragment).getText().delete(3, 4);
    assertEquals(0, text(fragment).getText().getSpans(0, 20, MentionSpan.class).length);
    // The current dialog is kept so the check below can prove that a span click opened a new one.
    Object tags = ShadowAlertDialog.getLatestDialog();
    fragment.metaTextController.update(fragment.composerModel.composition.getTaggedUsers(), "Cafe", "feeling happy", null);
    for (ClickableSpan span : ((Spanned) meta.getText()).getSpans(0, meta.length(), ClickableSpan.class)) {
      span.onClick(meta);
    }
    assertTrue(ShadowAlertDialog.getLatestDialog() != tags);
    // The count covers every ComposerAnalytics line containing "_CLICK" logged so far in this
    // test, not only those from the loop above.
    assertEquals(2, ShadowLog.getLogsForTag("ComposerAnalytics").stream().filter(log -> log.msg.contains("_CLICK")).count());
  }

  @Test
  public void theDiscardLogCountsThePeopleTaggedAndTheFeelingPicks() throws Exception {
    ComposerFragment fragment = open(ComposerType.STATUS);
    mentionAnaAndTagBen(fragment);
    // Opens the feelings dialog, and clickOnItem(2) picks its third entry.
    fragment.findViewById(R.id.composer_footer_minutiae).performClick();
    shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(2);
    fragment.onBackPressed();
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ComposerScreens.settle();
    // One mention plus one tagged person is expected to log tags=2. A single feeling pick logs
    // minutiae_selected=1.
    assertTrue(ShadowLog.getLogsForTag("ComposerAnalytics").stream().anyMatch(log -> log.msg.matches("COMPOSER_CANCEL .* tags=2 .* minutiae_selected=1 minutiae_opened=true .*")));
  }

  @Test
  public void publishModeZeroDialogAndTheLazyPrivacyView() throws Exception {
    // The zero-rating flag is committed before the composer opens, so posting shows the
    // zero-rating dialog.
    FbSharedPreferences.getInstance(FbInjector.get(RuntimeEnvironment.getApplication())).edit().putBoolean(ZeroDialogController.ZERO_RATING_ACTIVE, true).commit();
    ComposerFragment fragment = open(ComposerType.STATUS);
    assertEquals("Publish Now", fragment.publishModeSelector.getText());
    post(fragment, "Hi");
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    ComposerScreens.settle();
    assertEquals(0, api.server.data("posts").path("stories").size());
    fragment.privacyViewStub.get().performClick();
    // Clicking the privacy view opens the audience typeahead overlay, and the back press below
    // leaves that overlay without closing the screen.
    assertEquals(ComposerFragment.OverlayMode.AUDIENCE_TYPEAHEAD, fragment.overlayMode);
    fragment.onBackPressed();
    titleBar(fragment, -1).performClick();
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    ComposerScreens.settle();
    assertTrue(fragment.getActivity().isFinishing());
  }
}
