package com.facebook.widget.compositeadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter joined from three parts: the model gives the rows, the renderer makes and fills
 * their views, and the controller handles a tap on a row.
 */
public class CompositeAdapter extends BaseAdapter {
  /** Makes a row view of a view type and fills it with an item. */
  public interface Renderer {
    View createView(int viewType, ViewGroup parent);

    void bindView(View view, Object item, int viewType);
  }

  /** Handles a tap on the row that shows an item. */
  public interface Controller {
    void onItemClicked(Object item);
  }

  private final CompositeAdapter$Model model;
  private final Renderer renderer;
  private final Controller controller;

  /** The renderer makes the views in its own context. */
  public CompositeAdapter(Context context, CompositeAdapter$Model model, Renderer renderer, Controller controller) {
    this.model = model;
    this.renderer = renderer;
    this.controller = controller;
  }

  @Override
  public int getCount() {
    return model.getCount();
  }

  @Override
  public Object getItem(int position) {
    return model.getItem(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    return model.getViewTypeCount();
  }

  @Override
  public int getItemViewType(int position) {
    return model.getItemViewType(position);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int viewType = getItemViewType(position);
    View view = convertView != null ? convertView : renderer.createView(viewType, parent);
    Object item = getItem(position);
    renderer.bindView(view, item, viewType);
    view.setOnClickListener(clicked -> controller.onItemClicked(item));
    return view;
  }
}
