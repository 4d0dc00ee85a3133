// Stand-in for the Blue Billywig player SDK's BBPlayer: a View that plays nothing, with its events and calls.
package com.bluebillywig;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class BBPlayer extends View {

  public String clip;
  public BBPlayerSetup setup;
  public final Map<String, Object> playoutOptions = new HashMap<>();
  private final Map<String, Runnable> listeners = new HashMap<>();
  private Object callbackParent;

  BBPlayer(Context context) {
    super(context);
  }

  public void setCallbackParent(Object callbackParent) {
    this.callbackParent = callbackParent;
  }

  public void on(String event, Object target, String method) {
    listeners.put(event, () -> invoke(target, method));
  }

  public void initializeLate(Activity activity, String clip, BBPlayerSetup setup) {
    this.clip = clip;
    this.setup = setup;
    post(() -> fire("ready"));
  }

  public void fire(String event) {
    listeners.getOrDefault(event, () -> { }).run();
  }

  public void call(String function, Map<String, Object> arguments) {
    playoutOptions.putAll(arguments);
  }

  public void call(String function, Object arguments, String callback) {
    invoke(callbackParent, callback, new JSONObject(Map.of("width", getWidth(), "height", getHeight())));
  }

  @Override
  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    fire("resized");
  }

  private static void invoke(Object target, String name, Object... arguments) {
    try {
      for (Method method : target.getClass().getMethods()) {
        if (method.getName().equals(name)) {
          method.invoke(target, arguments);
        }
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
