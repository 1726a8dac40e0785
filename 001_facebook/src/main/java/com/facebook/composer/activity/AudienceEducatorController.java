package com.facebook.composer.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.privacy.audience.AudienceEducatorActivity;
import com.facebook.privacy.audience.AudienceEducatorManager;
import com.facebook.privacy.audience.AudienceEducatorManager.AudienceEducatorType;
import com.facebook.privacy.model.SelectablePrivacyData;
import com.google.common.collect.Lists;

import java.util.ArrayList;

/** The audience educator: when the audience calls for it, shows its screen and hands the choice back. */
class AudienceEducatorController {
  /** Starts the educator's screen; records whether the educator runs. */
  interface ActivityLauncherCallback {
    void launchActivity(Intent intent);

    void onEducatorStateChanged(AudienceEducatorType type, boolean active);
  }

  /** Takes the educator's texts and the viewer's choice. */
  interface ResultHandlerCallback {
    Context getContext();

    void onMoreOptionsClicked();

    void onPrivacyOptionSelected(GraphQLPrivacyOption option);

    void onEducatorCompleted(AudienceEducatorType type);

    void onEducatorTextsChanged(String title, String message);
  }

  private final AudienceEducatorManager manager;
  private final ActivityLauncherCallback launcher;
  private final ResultHandlerCallback resultHandler;
  private AudienceEducatorType type;
  private SelectablePrivacyData privacyData;

  AudienceEducatorController(AudienceEducatorManager manager, ActivityLauncherCallback launcher, ResultHandlerCallback resultHandler) {
    this.manager = manager;
    this.launcher = launcher;
    this.resultHandler = resultHandler;
  }

  /** Launches the educator if the manager has one for this audience; says whether it did. */
  boolean maybeStart(SelectablePrivacyData privacyData) {
    type = manager.getEducatorType(privacyData);
    if (type == null) {
      return false;
    }
    this.privacyData = privacyData;
    Context context = resultHandler.getContext();
    String title = context.getString(R.string.audience_educator_title);
    String message = context.getString(R.string.audience_educator_message, privacyData.selectedPrivacy.getName());
    launcher.onEducatorStateChanged(type, true);
    resultHandler.onEducatorTextsChanged(title, message);
    launcher.launchActivity(new Intent(context, AudienceEducatorActivity.class).putExtra(AudienceEducatorActivity.EXTRA_TITLE, title).putExtra(AudienceEducatorActivity.EXTRA_MESSAGE, message)
        .putStringArrayListExtra(AudienceEducatorActivity.EXTRA_OPTION_NAMES, new ArrayList<>(Lists.transform(privacyData.options, GraphQLPrivacyOption::getName))));
    return true;
  }

  /** The screen closed: the choice goes to the composer; the educator ends, not to run again. */
  void onActivityResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK && data.hasExtra(AudienceEducatorActivity.EXTRA_OPTION_INDEX)) {
      resultHandler.onPrivacyOptionSelected(privacyData.options.get(data.getIntExtra(AudienceEducatorActivity.EXTRA_OPTION_INDEX, 0)));
    } else if (resultCode == Activity.RESULT_OK) {
      resultHandler.onMoreOptionsClicked();
    }
    launcher.onEducatorStateChanged(type, false);
    manager.setEducatorCompleted(type);
    resultHandler.onEducatorCompleted(type);
  }
}
