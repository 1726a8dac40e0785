/*
 * Builds a CreativeEditingPhotoView from the hosting activity's intent, whose data is the photo
 * URI and whose extras give the photo size, each 0 when absent.
 */
package com.facebook.photos.creativeediting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.base.fragment.FbFragment;

/** The photo editing screen: its activity's photo with the editing controls. */
public class CreativeEditingFragment extends FbFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intent intent = getActivity().getIntent();
    CreativeEditingPhotoView view = new CreativeEditingPhotoView(getActivity());
    // Passing this fragment makes it the one the sticker editor hides and then returns to.
    view.bind(intent.getData(), intent.getIntExtra(CreativeEditingActivity.EXTRA_PHOTO_WIDTH, 0),
        intent.getIntExtra(CreativeEditingActivity.EXTRA_PHOTO_HEIGHT, 0), this);
    return view;
  }
}
