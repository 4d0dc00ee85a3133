// Stand-in for React Native's DeviceEventManagerModule.
package com.facebook.react.modules.core;

import java.util.ArrayList;
import java.util.List;

public class DeviceEventManagerModule {
  public static class RCTDeviceEventEmitter {
    public final List<Object[]> events = new ArrayList<>();

    /**
     * Only records the event; React Native delivers it to JavaScript.
     */
    public void emit(String eventName, Object data) {
      events.add(new Object[] {eventName, data});
    }
  }
}
