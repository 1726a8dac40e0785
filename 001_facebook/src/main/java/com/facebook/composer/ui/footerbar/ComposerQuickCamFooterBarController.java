/*
 * Refreshes the footer's camera button from a data provider. Its text carries the attachment
 * count, and it is hidden when quick cam, a link to share or selling with a product is active.
 * Taps go to the given listener.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;
import android.widget.Button;

import com.facebook.R;

/** The footer's camera button, with the attachment count. */
public class ComposerQuickCamFooterBarController {
  /** What the button reads. */
  public interface DataProvider {
    boolean hasQuickCam();

    boolean hasLinkForShare();

    boolean isSellWithProduct();

    int getAttachmentCount();
  }

  private final Button button;
  private final DataProvider dataProvider;

  public ComposerQuickCamFooterBarController(Button button, DataProvider dataProvider, View.OnClickListener openQuickCam) {
    this.button = button;
    this.dataProvider = dataProvider;
    button.setOnClickListener(openQuickCam);
  }

  public void refresh() {
    int count = dataProvider.getAttachmentCount();
    // A count of 0 uses the plain label; a count of 3 is formatted into the count string as 3.
    button.setText(count == 0 ? button.getContext().getString(R.string.composer_camera) : button.getContext().getString(R.string.composer_camera_count, count));
    // Any one of the three flags hides the button.
    button.setVisibility(dataProvider.hasQuickCam() || dataProvider.hasLinkForShare() || dataProvider.isSellWithProduct() ? View.GONE : View.VISIBLE);
  }
}
