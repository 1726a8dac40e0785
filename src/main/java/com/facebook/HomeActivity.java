package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.facebook.composer.activity.ComposerActivity;
import com.facebook.composer.activity.ComposerFragment;
import com.facebook.feedback.ui.FeedbackActivity;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.places.create.NewPlaceCreationActivity;
import com.facebook.ufiservices.flyout.params.FlyoutParams;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher activity: the app's home, one entry a screen, each opening it with the data it
 * needs.
 */
public class HomeActivity extends Activity {
  private final List<String> labels = new ArrayList<>();
  private final List<Intent> intents = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    list.setOnItemClickListener((parent, view, position, id) -> startActivity(intents.get(position)));
    setContentView(list);
    addEntry(R.string.new_place_entry, new Intent(this, NewPlaceCreationActivity.class));
    addEntry(R.string.feedback_entry, new Intent(this, FeedbackActivity.class)
        .putExtra("flyoutParams", new FlyoutParams("feedback_1", null)));
    addEntry(R.string.composer_life_event_type_title, new Intent(this, ComposerActivity.class)
        .putExtra(ComposerFragment.EXTRA_CONFIGURATION, new ComposerConfiguration(ComposerType.LIFE_EVENT, "launcher")));
    addEntry(R.string.composer_title, new Intent(this, ComposerActivity.class)
        .putExtra(ComposerFragment.EXTRA_CONFIGURATION, new ComposerConfiguration(ComposerType.STATUS, "launcher")));
    addEntry(R.string.composer_share_title, new Intent(this, ComposerActivity.class)
        .putExtra(ComposerFragment.EXTRA_CONFIGURATION, new ComposerConfiguration(ComposerType.SHARE, "launcher")));
  }

  private void addEntry(int labelId, Intent intent) {
    labels.add(getString(labelId));
    intents.add(intent);
  }
}
