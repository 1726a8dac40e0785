/*
 * Shows a photo with its crop above a row of sticker-pack buttons and a four-column sticker grid.
 * launch() swaps the editor in for the host fragment in one back-stack transaction.
 * onFragmentCreate() starts the pack query, and its answer, handled on the UI thread, fills the
 * button row and gives the shared adapter its first pack. A tap in the grid adds that sticker to
 * the host's photo view and pops the back stack, which brings the host back.
 */
package com.facebook.friendsharing.raven.ui;

import android.app.Fragment;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.debug.log.BLog;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.graphql.executor.GraphQLQueryExecutor;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.executor.GraphQLResult;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.FbInjector;
import com.facebook.photos.creativeediting.CreativeEditingPhotoView;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.model.StickerPack;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import java.util.List;

import javax.annotation.Nullable;

/**
 * The sticker editor: the photo with its crop, a button for each sticker pack from the server,
 * and the chosen pack's stickers in a grid (the first pack's at the start). A tapped sticker goes
 * onto the host's photo, and the editor closes as back would.
 */
public class RavenEditFragment extends FbFragment {
  /**
   * Sent with this fragment's photo request, naming this class and "raven" as the caller.
   */
  private static final CallerContext CALLER_CONTEXT = new CallerContext(RavenEditFragment.class, "raven");

  private StickersGridAdapter adapter;
  private LinearLayout packButtons;

  /** The sticker packs query's answer. */
  static class StickerPacks {
    @JsonProperty("sticker_packs")
    List<StickerPack> packs;
  }

  /** Opens the editor over the host fragment, in its place; back returns to it. */
  public static void launch(Fragment host, View anchor, Uri photoUri, @Nullable RectF cropRect) {
    RavenEditFragment editor = new RavenEditFragment();
    Bundle arguments = new Bundle();
    arguments.putParcelable("photo_uri", photoUri);
    // The crop may be null; onCreateView hands it to showCrop, where null means the whole photo
    // shows.
    arguments.putParcelable("crop_rect", cropRect);
    editor.setArguments(arguments);
    // The target is how a tapped sticker later reaches the host's photo view, so the host's view
    // must be a CreativeEditingPhotoView.
    editor.setTargetFragment(host, 0);
    // Hiding the host and adding the editor to the host's own container in a single back-stack
    // entry lets back or popBackStack undo both steps: the editor goes and the host shows again.
    host.getFragmentManager().beginTransaction().hide(host).add(host.getId(), editor)
        .addToBackStack(null).commit();
  }

  @Override
  public void onFragmentCreate(Bundle savedInstanceState) {
    FbInjector injector = FbInjector.get(getActivity());
    // One adapter serves the fragment; the grid built in onCreateView and every pack button work
    // on it.
    adapter = StickersGridAdapter.getInstance(injector);
    // The callback runs on the UI-thread executor, so it may add views and change the adapter
    // directly.
    Futures.addCallback(GraphQLQueryExecutor.getInstance(injector).execute(GraphQLRequest.create(
        new TypedGraphQlQueryString<>("FetchStickerPacksQuery", StickerPacks.class))),
        new FutureCallback<GraphQLResult<StickerPacks>>() {
          @Override
          public void onSuccess(GraphQLResult<StickerPacks> result) {
            for (StickerPack pack : result.getData().packs) {
              Button button = new Button(packButtons.getContext());
              button.setText(pack.name);
              // Each button captures its own pack, so a tap switches the grid to that pack's
              // stickers.
              button.setOnClickListener(view -> adapter.setStickerPack(pack));
              packButtons.addView(button);
            }
            // With no packs, nothing is chosen and the adapter keeps whatever it had.
            if (!result.getData().packs.isEmpty()) {
              adapter.setStickerPack(result.getData().packs.get(0));
            }
          }

          @Override
          public void onFailure(Throwable error) {
            // A failed query is only logged; the button row stays empty.
            BLog.debug(RavenEditFragment.class, "Could not load the sticker packs: " + error);
          }
        }, FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    LinearLayout root = new LinearLayout(getActivity());
    root.setOrientation(LinearLayout.VERTICAL);
    SimpleDrawableHierarchyView photo = new SimpleDrawableHierarchyView(getActivity());
    // Padded and sized with the same dimensions CreativeEditingPhotoView uses for its photo, since
    // showCrop offsets the crop by this padding.
    int padding = getResources().getDimensionPixelSize(R.dimen.photo_frame_padding);
    photo.setPadding(padding, padding, padding, padding);
    photo.setImageURI(getArguments().getParcelable("photo_uri"), CALLER_CONTEXT);
    CreativeEditingPhotoView.showCrop(photo, getArguments().getParcelable("crop_rect"));
    root.addView(photo, LinearLayout.LayoutParams.MATCH_PARENT,
        getResources().getDimensionPixelSize(R.dimen.photo_frame_height));
    packButtons = new LinearLayout(getActivity());
    root.addView(packButtons);
    GridView grid = new GridView(getActivity());
    grid.setNumColumns(4);
    grid.setAdapter(adapter);
    grid.setOnItemClickListener((parent, view, position, id) -> {
      // The grid's positions index the adapter, so getItem returns the tapped sticker; it is added
      // while the host's view still exists, then popping the back stack shows the host with it.
      Sticker sticker = (Sticker) adapter.getItem(position);
      ((CreativeEditingPhotoView) getTargetFragment().getView()).addSticker(sticker);
      getFragmentManager().popBackStack();
    });
    // Height 0 with weight 1 makes the grid take whatever height the photo and the button row
    // leave.
    root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    return root;
  }
}
