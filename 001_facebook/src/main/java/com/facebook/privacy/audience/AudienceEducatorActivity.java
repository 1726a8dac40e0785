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
    for (String extra : new String[] {EXTRA_TITLE, EXTRA_MESSAGE}) {
      TextView text = new TextView(this);
      text.setText(getIntent().getStringExtra(extra));
      layout.addView(text);
    }
    List<String> names = getIntent().getStringArrayListExtra(EXTRA_OPTION_NAMES);
    for (int i = 0; i <= names.size(); i++) {
      Button button = new Button(this);
      button.setText(i < names.size() ? names.get(i) : getString(R.string.audience_educator_more_options));
      Intent result = i < names.size() ? new Intent().putExtra(EXTRA_OPTION_INDEX, i) : new Intent();
      button.setOnClickListener(view -> {
        setResult(RESULT_OK, result);
        finish();
      });
      layout.addView(button);
    }
    setContentView(layout);
  }
}
