// Stand-in for React Native's ReadableNativeMap (and WritableNativeMap) on a HashMap.
package com.facebook.react.bridge;

import java.util.HashMap;

public class ReadableNativeMap extends HashMap<String, Object> implements WritableMap {

  public boolean hasKey(String name) {
    return containsKey(name);
  }

  /**
   * A missing key gives null; React Native throws NoSuchKeyException.
   */
  public String getString(String name) {
    return (String) get(name);
  }

  public ReadableMap getMap(String name) {
    return (ReadableMap) get(name);
  }

  public void putInt(String key, int value) {
    put(key, value);
  }

  public HashMap<String, Object> toHashMap() {
    return new HashMap<>(this);
  }
}
