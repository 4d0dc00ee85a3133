// Stand-in for React Native's ReactContext; it keeps the events emitted to JavaScript.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

public class ReactContext extends ContextWrapper {

  private final RCTDeviceEventEmitter emitter = new RCTDeviceEventEmitter();

  public ReactContext(Activity activity) {
    super(activity);
  }

  public Activity getCurrentActivity() {
    return (Activity) getBaseContext();
  }

  /**
   * Other classes throw ClassCastException; React Native returns a proxy for each JavaScript
   * module.
   */
  public <T> T getJSModule(Class<T> moduleInterface) {
    return moduleInterface.cast(emitter);
  }
}
