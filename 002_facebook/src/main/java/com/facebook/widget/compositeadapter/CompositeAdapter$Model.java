package com.facebook.widget.compositeadapter;

/** The rows of a CompositeAdapter: how many, which item each shows, and of which view type. */
public interface CompositeAdapter$Model {
  int getViewTypeCount();

  int getItemViewType(int position);

  int getCount();

  Object getItem(int position);
}
