package com.facebook.composer;

import com.facebook.composer.controller.ComposerController;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.ipc.composer.intent.ComposerConfiguration;
import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.google.common.base.Strings;

import javax.inject.Provider;

/** Says whether the post can be sent, and has the title bar's post button follow it. */
public class ComposerSubmitEnabledController implements ComposerController {
  /** The state the rule reads. */
  public interface DataProvider {
    ComposerConfiguration getConfiguration();

    Composition getComposition();

    ComposerShareParams getShareParams();

    boolean isAlbumPending();

    String getOpenGraphActionType();
  }

  private final DataProvider dataProvider;

  public ComposerSubmitEnabledController(DataProvider dataProvider, Provider<ComposerTitleBar> titleBarProvider) {
    this.dataProvider = dataProvider;
    titleBarProvider.get().setPrimaryButtonEnabledSupplier(this::isSubmitEnabled);
  }

  /**
   * Text, an attachment, a shared link, a rating, a life event, a place, a feeling or activity,
   * tagged people, an album's name or an app's action make a post; an album being made holds it.
   */
  public boolean isSubmitEnabled() {
    Composition composition = dataProvider.getComposition();
    ComposerShareParams share = dataProvider.getShareParams();
    return !dataProvider.isAlbumPending()
        && (!composition.getText().trim().isEmpty() || !composition.getAttachments().isEmpty()
            || share != null && (share.linkForShare != null || share.shareable != null) || composition.getRating() > 0 || composition.getLifeEvent() != null
            || composition.getPlace() != null || composition.getMinutiaeObject() != null || !composition.getTaggedUsers().isEmpty()
            || !Strings.nullToEmpty(composition.getAlbumTitle()).trim().isEmpty() || dataProvider.getOpenGraphActionType() != null);
  }
}
