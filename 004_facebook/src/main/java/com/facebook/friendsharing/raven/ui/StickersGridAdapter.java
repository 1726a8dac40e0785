/*
 * Backs a grid of sticker views with the stickers of one sticker pack. setStickerPack stores the
 * pack and starts an asynchronous load through the injected StickersLoader. When that load
 * succeeds, its callback swaps in the loaded list and refreshes the grid a second time. The list
 * starts empty, so the grid has no cells until results arrive, and getView reuses a recycled view
 * whenever the grid supplies one.
 */
package com.facebook.friendsharing.raven.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.common.loader.FbLoader;
import com.facebook.inject.InjectorLike;
import com.facebook.stickers.keyboard.StickersLoader;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.model.StickerPack;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

import javax.inject.Inject;

public class StickersGridAdapter extends BaseAdapter {
    private final StickersLoader stickersLoader;
    /**
     * Holds the stickers from the last successful load. It starts as an empty list, so getCount
     * returns 0 and getView is never asked for a cell before results arrive.
     */
    private ImmutableList<Sticker> stickers;
    private StickerPack stickerPack;

    @Override
    public Object getItem(int position) {
        return getSticker(position);
    }

    @Inject
    public StickersGridAdapter(final StickersLoader stickersLoader) {
        this.stickersLoader = stickersLoader;
        stickers = ImmutableList.of();
    }

    public final void setStickerPack(final StickerPack stickerPack) {
        this.stickerPack = stickerPack;
        // The load reads the pack's sticker ids, so a null pack throws NullPointerException inside
        // loadStickers.
        loadStickers();
        // This notifies right away, while the list still holds the previous pack's stickers. The
        // success callback notifies again once the new ones arrive.
        notifyDataSetChanged();
    }

    private void loadStickers() {
        // Any load still running is cancelled before the callback is replaced and a new load is
        // started.
        stickersLoader.cancelLoad();
        stickersLoader.setCallback(new FbLoader.Callback<StickersLoader.Params,StickersLoader.Results,Throwable>()
        {
            @Override
            public final void onLoadingAsync(final ListenableFuture listenableFuture) {
            }

            @Override
            public final void onLoadSucceeded(final StickersLoader.Params params, final StickersLoader.Results results) {
                handleResults(results);
            }

            @Override
            public final void onLoadFailed(final StickersLoader.Params params, final Throwable t) {
            }
        });
        stickersLoader.startLoad(new StickersLoader.Params(stickerPack.getStickerIds()));
    }

    private void handleResults(final StickersLoader.Results results) {
        this.setStickers(results.stickers);
    }

    private void setStickers(final List<Sticker> stickers) {
        // A copy is taken, so later changes to the caller's list do not alter what the adapter
        // shows.
        this.stickers = ImmutableList.copyOf(stickers);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    private Sticker getSticker(final int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The position doubles as the id, so ids say nothing about which sticker sits in a cell
        // after a reload.
        return (long)position;
    }

    @Override
    public View getView(final int position, final View view, final ViewGroup viewGroup) {
        RavenStickersGridImageView ravenStickersGridImageView;
        if (view == null) {
            ravenStickersGridImageView = new RavenStickersGridImageView(viewGroup.getContext());
        }
        else {
            // The cast assumes the grid only hands back views that this adapter created.
            ravenStickersGridImageView = (RavenStickersGridImageView)view;
        }
        ravenStickersGridImageView.setSticker(this.getSticker(position));
        return ravenStickersGridImageView;
    }

    private static StickersGridAdapter newInstance(final InjectorLike injectorLike) {
        // Every call builds a new adapter with its own loader lookup, and getInstance does not
        // cache the result.
        return new StickersGridAdapter(StickersLoader.getInstance(injectorLike));
    }

    public static StickersGridAdapter getInstance(final InjectorLike injectorLike) {
        return newInstance(injectorLike);
    }
}
