package com.facebook.composer.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.composer.publish.common.PublishMode;

import java.util.function.Consumer;

/** Shows how the post is to be published; a tap offers the modes, and the one picked goes to the listener. */
public class PublishModeSelector extends TextView {
  /** The mode the selector shows. */
  public interface DataProvider {
    PublishMode getPublishMode();
  }

  private DataProvider dataProvider;

  public PublishModeSelector(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setUp(DataProvider dataProvider, Consumer<PublishMode> onPublishModePicked) {
    this.dataProvider = dataProvider;
    setOnClickListener(view -> new AlertDialog.Builder(getContext())
        .setItems(R.array.composer_publish_modes, (dialog, which) -> onPublishModePicked.accept(PublishMode.values()[which]))
        .show());
  }

  public void refresh() {
    setText(getResources().getStringArray(R.array.composer_publish_modes)[dataProvider.getPublishMode().ordinal()]);
  }
}
