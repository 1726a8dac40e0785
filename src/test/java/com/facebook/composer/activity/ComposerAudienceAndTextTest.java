package com.facebook.composer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.share.ComposerLinkParser;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.privacy.audience.AudienceEducatorActivity;
import com.facebook.tagging.graphql.utils.MentionsUtils;
import com.facebook.testing.StubServerRule;
import com.facebook.zero.common.ui.ZeroDialogController;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ComposerAudienceAndTextTest {
  @Rule public StubServerRule api = new StubServerRule();

  private static ComposerFragment open(ComposerType type) throws InterruptedException {
    Activity activity = Robolectric.buildActivity(ComposerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ComposerActivity.class)
        .putExtra(ComposerFragment.EXTRA_CONFIGURATION, new ComposerConfiguration(type, "test"))).setup().windowFocusChanged(true).get();
    ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility", ClassParameter.from(boolean.class, true));
    settle();
    return (ComposerFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
  }

  private static void settle() throws InterruptedException {
    for (int i = 0; i < 40; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  private static MultiAutoCompleteTextView text(ComposerFragment fragment) {
    return (MultiAutoCompleteTextView) fragment.statusView.getChildAt(0);
  }

  private static View titleButton(ComposerFragment fragment) {
    ViewGroup titleBar = (ViewGroup) fragment.getView().findViewById(R.id.composer_titlebar);
    return titleBar.getChildAt(titleBar.getChildCount() - 1);
  }

  private static String title(ComposerFragment fragment) {
    return ((TextView) ((ViewGroup) fragment.getView().findViewById(R.id.composer_titlebar)).getChildAt(1)).getText().toString();
  }

  private static void post(ComposerFragment fragment, String status) throws InterruptedException {
    text(fragment).append(status);
    titleButton(fragment).performClick();
    settle();
  }

  @Test
  public void theAudienceSelectorChangesThePostsAudience() throws Exception {
    ComposerFragment fragment = open(ComposerType.STATUS);
    fragment.privacyViewStub.get().performClick();
    assertEquals("Choose Audience", title(fragment));
    assertEquals("Done", ((TextView) titleButton(fragment)).getText().toString());
    assertFalse(fragment.getBottomBar().isShown());
    ViewGroup selector = (ViewGroup) fragment.getView().findViewById(R.id.composer_audience_selector_container);
    android.widget.ListView list = (android.widget.ListView) ((ViewGroup) selector.getChildAt(0)).getChildAt(1);
    list.performItemClick(null, 0, 0);
    titleButton(fragment).performClick();
    assertEquals("Write Post", title(fragment));
    assertTrue(fragment.getBottomBar().isShown());
    assertTrue(text(fragment).isFocused());
    settle();
    assertEquals("Audience: Public", fragment.privacyViewStub.get().getText().toString());
    post(fragment, "Hi");
    assertEquals("everyone", api.server.data("posts").path("stories").get(0).path("privacy").asText());
  }

  @Test
  public void theEducatorRunsOnceForPublicByDefaultAndRecordsTheChoice() throws Exception {
    ((ObjectNode) api.server.data("composer_viewer")).set("selected_privacy", new TextNode("everyone"));
    ComposerFragment fragment = open(ComposerType.STATUS);
    IntentForResult educator = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
    assertEquals(AudienceEducatorActivity.class.getName(), educator.intent.getComponent().getClassName());
    assertTrue(fragment.composerModel.audienceEducatorData.educatorActive);
    shadowOf(fragment.getActivity()).receiveResult(educator.intent, Activity.RESULT_OK, new Intent().putExtra(AudienceEducatorActivity.EXTRA_OPTION_INDEX, 1));
    assertEquals("Friends", fragment.composerModel.audienceEducatorData.selectedPrivacyName);
    assertFalse(fragment.composerModel.audienceEducatorData.educatorActive);
    assertEquals("friends", fragment.composerModel.privacyData.selectablePrivacyData.selectedPrivacy.getId());
    assertTrue(fragment.composerModel.privacyData.hasPrivacyChanged);
    assertNull(shadowOf(open(ComposerType.STATUS).getActivity()).getNextStartedActivityForResult());
  }

  @Test
  public void aTypedLinkIsSharedUntilRemovedAndThenNotOfferedAgain() throws Exception {
    ComposerFragment fragment = open(ComposerType.SHARE);
    assertFalse(titleButton(fragment).isEnabled());
    text(fragment).append("look https://example.com/a");
    assertEquals("https://example.com/a", fragment.composerModel.shareAttachment.linkForShare);
    fragment.removeShareAttachment();
    text(fragment).append(" again");
    assertNull(fragment.composerModel.shareAttachment);
    post(fragment, " and www.example.org");
    assertEquals("www.example.org", api.server.data("posts").path("stories").get(0).path("link").asText());
  }

  @Test
  public void linksDismissedOrAlreadySharedAreNotParsedAgain() {
    ComposerLinkParser parser = new ComposerLinkParser();
    assertEquals("b.org", parser.parse("a.com b.org", null, Set.of("a.com")).linkForShare);
    assertNull(parser.parse("a.com b.org", "b.org", Set.of("a.com")));
    assertNull(parser.parse("no link", null, Set.of()));
  }

  @Test
  public void mentionsTagsAndTheMetaTextReachTheComposer() throws Exception {
    ComposerFragment fragment = open(ComposerType.STATUS);
    text(fragment).append("Hi @An");
    settle();
    text(fragment).setListSelection(0);
    text(fragment).performCompletion();
    assertEquals("Hi Ana Silva ", fragment.composerModel.composition.getText());
    assertEquals(1, text(fragment).getText().getSpans(0, 20, MentionsUtils.MentionSpan.class).length);
    assertTrue(titleButton(fragment).isEnabled());
    fragment.handleTagPeopleClick();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    dialog.getListView().performItemClick(null, 1, 1);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    TextView meta = (TextView) fragment.statusView.getChildAt(1);
    assertEquals("— with Ben Okafor", meta.getText().toString());
    fragment.metaTextController.update(fragment.composerModel.composition.getTaggedUsers(), "Cafe", "feeling happy", null);
    for (ClickableSpan span : ((Spanned) meta.getText()).getSpans(0, meta.length(), ClickableSpan.class)) {
      span.onClick(meta);
    }
    assertTrue(ShadowAlertDialog.getLatestDialog() != dialog);
    assertEquals(2, ShadowLog.getLogsForTag("ComposerAnalytics").stream().filter(log -> log.msg.contains("_CLICK")).count());
  }

  @Test
  public void aBrokenMentionIsDroppedAndTold() throws Exception {
    ComposerFragment fragment = open(ComposerType.STATUS);
    text(fragment).append("@Ch");
    settle();
    text(fragment).setListSelection(0);
    text(fragment).performCompletion();
    text(fragment).getText().delete(2, 3);
    assertEquals(0, text(fragment).getText().getSpans(0, 20, MentionsUtils.MentionSpan.class).length);
    assertEquals("Chn Li ", fragment.composerModel.composition.getText());
  }

  @Test
  public void publishModeZeroDialogAndLazyViewReachTheFragment() throws Exception {
    FbSharedPreferences.getInstance(FbInjector.get(RuntimeEnvironment.getApplication())).edit().putBoolean(ZeroDialogController.ZERO_RATING_ACTIVE, true).commit();
    ComposerFragment fragment = open(ComposerType.STATUS);
    assertEquals("Publish Now", fragment.publishModeSelector.getText().toString());
    fragment.publishModeSelector.performClick();
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    settle();
    assertEquals("Save as Draft", fragment.publishModeSelector.getText().toString());
    post(fragment, "Later");
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    settle();
    assertEquals(0, api.server.data("posts").path("stories").size());
    assertFalse(fragment.getActivity().isFinishing());
    titleButton(fragment).performClick();
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    settle();
    assertEquals("SAVE_DRAFT", api.server.data("posts").path("stories").get(0).path("publish_mode").asText());
  }
}
