package com.facebook.ui.images.abtest.module;

import com.facebook.common.util.TriState;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** Provides whether animated WebP images are decoded as WebP images: the gatekeeper "new_webp_images", off while unset, read afresh on each get(). */
public class Boolean_IsNewWepImagesEnabledGatekeeperAutoProvider {
  public static final String GATEKEEPER = "new_webp_images";

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return () -> GatekeeperUtil.getInstance(injector).getTriState(GATEKEEPER) == TriState.YES;
  }
}
