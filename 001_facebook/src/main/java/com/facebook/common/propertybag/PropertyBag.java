/*
 * Stores any values by key in a map. Both accessors lock the bag, so threads may share it, and a
 * missing key gives null.
 */
package com.facebook.common.propertybag;

import java.util.HashMap;
import java.util.Map;

/** Values kept for an owner under keys. */
public class PropertyBag {
  private final Map<Object, Object> properties = new HashMap<>();

  public synchronized Object getProperty(Object key) {
    return properties.get(key);
  }

  public synchronized void setProperty(Object key, Object value) {
    properties.put(key, value);
  }
}
