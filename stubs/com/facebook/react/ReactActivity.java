// Stand-in for React Native's ReactActivity and UI manager: a host that runs no JavaScript.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public abstract class ReactActivity extends Activity {

  private final Map<String, ViewManager> viewManagers = new HashMap<>();
  private ReactApplicationContext reactContext;
  private FrameLayout rootView;

  protected abstract String getMainComponentName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    reactContext = new ReactApplicationContext(this);
    for (ReactPackage reactPackage : ((ReactApplication) getApplication()).getReactNativeHost().getPackages()) {
      for (ViewManager viewManager : reactPackage.createViewManagers(reactContext)) {
        viewManagers.put(viewManager.getName(), viewManager);
      }
    }
    // The root is a plain FrameLayout tagged with the component name; React Native's ReactActivity
    // instead mounts a ReactRootView running that JavaScript component.
    rootView = new FrameLayout(this);
    rootView.setTag(getMainComponentName());
    setContentView(rootView);
  }

  public ReactApplicationContext getCurrentReactContext() {
    return reactContext;
  }

  public View createView(String className, ReadableNativeMap props) throws ReflectiveOperationException {
    ViewManager viewManager = viewManagers.get(className);
    View view = viewManager.createViewInstance(new ThemedReactContext(this));
    rootView.addView(view);
    for (Method method : viewManager.getClass().getMethods()) {
      ReactProp prop = method.getAnnotation(ReactProp.class);
      if (prop != null && props.containsKey(prop.name())) {
        method.invoke(viewManager, view, props.get(prop.name()));
      }
    }
    return view;
  }
}
