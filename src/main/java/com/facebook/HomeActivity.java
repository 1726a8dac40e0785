/*
 * Builds a scrollable vertical column of buttons in onCreate, one per screen, each starting a
 * prepared Intent when tapped. composer makes the Intent for ComposerActivity with a
 * ComposerConfiguration of the given type. addEntry turns a label and an Intent into a button, and
 * buttons are appended in call order. Several entries reuse composer and add extras for a place,
 * an app attribution or an OG action.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.facebook.composer.activity.ComposerActivity;
import com.facebook.composer.activity.ComposerFragment;
import com.facebook.feed.prefs.VideoAutoPlaySettingsActivity;
import com.facebook.feed.rows.plugins.leadgen.LeadGenStoryActivity;
import com.facebook.feed.ui.FeedActivity;
import com.facebook.feedback.ui.FeedbackActivity;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.photos.creativeediting.CreativeEditingActivity;
import com.facebook.places.create.NewPlaceCreationActivity;
import com.facebook.ufiservices.flyout.params.FlyoutParams;

/**
 * The launcher activity: the app's home, one entry a screen, each opening it with the data it
 * needs.
 */
public class HomeActivity extends Activity {
  private LinearLayout entries;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // entries must exist before any addEntry call, because addEntry appends to it.
    entries = new LinearLayout(this);
    entries.setOrientation(LinearLayout.VERTICAL);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(entries);
    setContentView(scroll);
    addEntry(R.string.new_place_entry, new Intent(this, NewPlaceCreationActivity.class));
    // The feedback screen gets its FlyoutParams under the flyoutParams extra, with no logging
    // params.
    addEntry(R.string.feedback_entry, new Intent(this, FeedbackActivity.class)
        .putExtra("flyoutParams", new FlyoutParams("feedback_1", null)));
    addEntry(R.string.composer_life_event_type_title, composer(ComposerType.LIFE_EVENT));
    addEntry(R.string.composer_title, composer(ComposerType.STATUS));
    addEntry(R.string.composer_share_title, composer(ComposerType.SHARE));
    addEntry(R.string.lead_gen_story_entry, new Intent(this, LeadGenStoryActivity.class));
    addEntry(R.string.creative_editing_entry, CreativeEditingActivity.intent(this, "photo.png", 64, 48));
    // A status composer given a place and the flag to report place errors.
    addEntry(R.string.composer_check_in_entry, composer(ComposerType.STATUS)
        .putExtra(ComposerFragment.EXTRA_PLACE, new FacebookPlace(101, null, null, 0, 0, 0, null)).putExtra(ComposerFragment.EXTRA_REPORT_PLACE_ERRORS, true));
    // A status composer carrying an app attribution, an OG action type and that action's
    // properties as a JSON string.
    addEntry(R.string.composer_app_share_entry, composer(ComposerType.STATUS)
        .putExtra(ComposerFragment.EXTRA_APP_ATTRIBUTION, new ComposerAppAttribution("app_1", null, "b00k5h3lf"))
        .putExtra(ComposerFragment.EXTRA_OG_ACTION_TYPE, "books.reads").putExtra(ComposerFragment.EXTRA_OG_ACTION_PROPERTIES, "{\"book\": \"The Hobbit\"}"));
    addEntry(R.string.composer_album_entry, composer(ComposerType.ALBUM_CREATION));
    addEntry(R.string.composer_review_entry, composer(ComposerType.RECOMMENDATION));
    addEntry(R.string.feed_entry, new Intent(this, FeedActivity.class));
    addEntry(R.string.video_settings_entry, new Intent(this, VideoAutoPlaySettingsActivity.class));
  }

  private Intent composer(ComposerType type) {
    // Every composer entry uses the same source string, launcher, in its configuration.
    return new Intent(this, ComposerActivity.class).putExtra(ComposerFragment.EXTRA_CONFIGURATION, new ComposerConfiguration(type, "launcher"));
  }

  private void addEntry(int labelId, Intent intent) {
    Button entry = new Button(this);
    entry.setText(labelId);
    // The Intent is captured once, so every tap starts an activity from the same Intent object.
    entry.setOnClickListener(view -> startActivity(intent));
    entries.addView(entry);
  }
}
