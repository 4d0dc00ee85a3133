// Stand-in for React Native's ThemedReactContext.
package com.facebook.react.uimanager;

import android.app.Activity;

import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
  /**
   * Takes an activity; React Native's takes a ReactApplicationContext and a base context.
   */
  public ThemedReactContext(Activity activity) {
    super(activity);
  }
}
