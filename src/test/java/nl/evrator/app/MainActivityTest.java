/*
 * Robolectric tests that launch MainActivity and drive the player view through the stubbed React
 * host, player SDK and event emitter. createPlayer puts a config map under the "config" prop and
 * has the activity create the view. It then idles the main looper so posted work, such as the stub
 * player's ready event, has run. Only after that do the checks read the stub's fields, the
 * recorded events or the window flags.
 */
package nl.evrator.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import com.bluebillywig.BBPlayer;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.List;
import java.util.Map;

import nl.evrator.app.BBPlayer.BBPlayerCallbackManager;
import nl.evrator.app.BBPlayer.BBPlayerViewManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * A clip with a playout gives a fully set up player; with the clip alone the player gets no
   * setup, as the second test checks.
   */
  private static final Map<String, Object> CLIP_AND_PLAYOUT = Map.of("clip", "4711", "playout", "default");

  private MainActivity activity;

  @Before
  public void launch() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private BBPlayer createPlayer(Map<String, Object> config) throws Exception {
    ReadableNativeMap configMap = new ReadableNativeMap();
    configMap.putAll(config);
    ReadableNativeMap props = new ReadableNativeMap();
    // Only the "config" key is set, so createView calls just the view manager's @ReactProp method
    // of that name.
    props.put("config", configMap);
    BBPlayer player = (BBPlayer) activity.createView("BBPlayerView", props);
    shadowOf(Looper.getMainLooper()).idle();
    return player;
  }

  @Test
  public void launchShowsSplashAndSetsUpRootView() {
    Dialog splash = ShadowDialog.getLatestDialog();
    assertTrue(splash.isShowing());
    // The splash layout's first child must have a ColorDrawable background, or the cast fails
    // before the color is compared.
    View screen = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(0xFF0B3D91, ((ColorDrawable) screen.getBackground()).getColor());
    assertEquals("supportersApp", ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag());
  }

  @Test
  public void configWithClipAndPlayoutSetsPlayerUp() throws Exception {
    BBPlayer player = createPlayer(CLIP_AND_PLAYOUT);

    assertEquals("4711", player.clip);
    assertEquals("default", player.setup.playout);
    assertTrue(player.setup.openAdsInNewWindow);
    ViewGroup root = (ViewGroup) player.getRootView();
    assertSame(root, player.setup.fullscreenFrameLayout.getParent());
    assertNull(createPlayer(Map.of("clip", "4711")).setup);
    // Root children are counted so that setting the same config twice and then dropping the view
    // can be shown to leave no extra frames behind.
    int frames = root.getChildCount();
    BBPlayerViewManager manager = new BBPlayerViewManager(activity.getCurrentReactContext());
    ReadableNativeMap config = new ReadableNativeMap();
    config.putAll(CLIP_AND_PLAYOUT);
    manager.setConfig(player, config);
    manager.setConfig(player, config);
    manager.onDropViewInstance(player);
    assertEquals(frames, root.getChildCount());
  }

  @Test
  public void readySendsPlayoutOverrides() throws Exception {
    ReadableNativeMap overrides = new ReadableNativeMap();
    overrides.put("autoPlay", "true");
    BBPlayer player = createPlayer(Map.of("clip", "4711", "playout", "default", "playoutOverrides", overrides));

    // The stub player copies every map passed to call into playoutOptions, so this key shows the
    // overrides reached the player once it was ready.
    assertEquals("true", player.playoutOptions.get("autoPlay"));
  }

  @Test
  public void resizeEmitsDimensionsAndBadRepliesEmitNothing() throws Exception {
    BBPlayer player = createPlayer(CLIP_AND_PLAYOUT);
    // Laying out at 320 by 180 changes the view's size, which makes the stub player fire resized;
    // idling lets any posted work finish.
    player.layout(0, 0, 320, 180);
    shadowOf(Looper.getMainLooper()).idle();

    List<Object[]> events = activity.getCurrentReactContext().getJSModule(RCTDeviceEventEmitter.class).events;
    int emitted = events.size();
    assertEquals("onResize", events.get(emitted - 1)[0]);
    assertEquals(Map.of("height", 180, "width", 320), events.get(emitted - 1)[1]);
    BBPlayerCallbackManager callbackManager = new BBPlayerCallbackManager(player, activity.getCurrentReactContext());
    // A JSON string instead of an object, and an object missing width, must both add no event, so
    // the count stays at emitted.
    callbackManager.getDimensions("{\"height\": 180, \"width\": 320}");
    callbackManager.getDimensions(new JSONObject().put("height", 180));
    assertEquals(emitted, events.size());
  }

  @Test
  public void fullscreenHidesAndRetractShowsSystemBars() throws Exception {
    BBPlayer player = createPlayer(CLIP_AND_PLAYOUT);
    Window window = activity.getWindow();
    // Both translucent bits are masked together: fullscreen must set both, and retract must clear
    // both.
    int translucent = LayoutParams.FLAG_TRANSLUCENT_STATUS | LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;

    player.fire("fullscreen");
    assertEquals(translucent, window.getAttributes().flags & translucent);
    assertNotEquals(0, window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    player.fire("retractfullscreen");
    assertEquals(0, window.getAttributes().flags & translucent);
  }
}
