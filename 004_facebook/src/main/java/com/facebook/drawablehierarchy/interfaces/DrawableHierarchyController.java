package com.facebook.drawablehierarchy.interfaces;

import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;

/** Loads its image into the view it is set on. */
public interface DrawableHierarchyController {
  void attach(SimpleDrawableHierarchyView view);
}
