package com.facebook.privacy.audience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;

import java.util.List;

/** The audience educator's screen: its title and message, a button for each audience, and More Options. */
public class AudienceEducatorActivity extends Activity {
  public static final String EXTRA_TITLE = "audience_educator_title";
  public static final String EXTRA_MESSAGE = "audience_educator_message";
  public static final String EXTRA_OPTION_NAMES = "audience_educator_option_names";
  /** In the result: the index of the audience picked; without it, the viewer asked for more options. */
  public static final String EXTRA_OPTION_INDEX = "audience_educator_option_index";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setTextSize(20);
    title.setText(getIntent().getStringExtra(EXTRA_TITLE));
    layout.addView(title);
    TextView message = new TextView(this);
    message.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
    layout.addView(message);
    List<String> names = getIntent().getStringArrayListExtra(EXTRA_OPTION_NAMES);
    for (int i = 0; i < names.size(); i++) {
      addButton(layout, names.get(i), new Intent().putExtra(EXTRA_OPTION_INDEX, i));
    }
    addButton(layout, getString(R.string.audience_educator_more_options), new Intent());
    setContentView(layout);
  }

  private void addButton(LinearLayout layout, String text, Intent result) {
    Button button = new Button(this);
    button.setText(text);
    button.setOnClickListener(view -> {
      setResult(RESULT_OK, result);
      finish();
    });
    layout.addView(button);
  }
}
