/*
 * Routes one BBPlayer's events into window changes and React Native events. Each constructor calls
 * setCallbackParent with this object. BBPlayerViewManager then binds the public methods by name
 * string through player.on, and nothing else calls them, so renaming one breaks its event binding.
 * resized asks the player for its size with getDimensions named as the reply handler, and
 * getDimensions emits onResize to JavaScript.
 */
package nl.evrator.app.BBPlayer;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bluebillywig.BBPlayer;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BBPlayerCallbackManager {

    private BBPlayer instance;
    private ReactContext context;
    /**
     * Null when built with the two-argument constructor, and then ready does nothing.
     */
    private ReadableMap playoutOverrides;

    private BBPlayerCallbackManager self;

    @SuppressWarnings("unused")
    public BBPlayerCallbackManager(BBPlayer instance, ReactContext context) {
        this.instance = instance;
        instance.setCallbackParent(this);
        this.context = context;
    }

    @SuppressWarnings("unused")
    public BBPlayerCallbackManager(BBPlayer instance, ReactContext context, ReadableMap playoutOverrides) {
        this.instance = instance;
        instance.setCallbackParent(this);
        this.context = context;
        this.playoutOverrides = playoutOverrides;
    }

    @SuppressWarnings("unused")
    public void fullscreen() {
        // Hides the status and navigation bars, and immersive sticky lets a swipe show them only
        // briefly; the layout flags let content draw where the bars were so the player can cover
        // the whole screen.
        Window window = context.getCurrentActivity().getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @SuppressWarnings("unused")
    public void retractfullscreen() {
        Window window = context.getCurrentActivity().getWindow();
        // Keeps only immersive sticky and layout stable, which drops the hide flags so both bars
        // show again.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @SuppressWarnings("unused")
    public void resized() {
        // Posted to the player view's queue, so the call runs on the UI thread after the current
        // event finishes.
        instance.post(new Runnable() {
            @Override
            public void run() {
                instance.call("getDimensions", "", "getDimensions");

            }
        });
    }

    @SuppressWarnings("unused")
    public void ready() {
        if (playoutOverrides != null) {
            // Converted to a plain HashMap before posting, so the runnable carries a Java map
            // instead of the bridge map.
            final HashMap stringArgs = ((ReadableNativeMap) playoutOverrides).toHashMap();

            instance.post(new Runnable() {
                @Override
                public void run() {
                    instance.call("updatePlayout", stringArgs);
                }
            });
        }
    }

    @SuppressWarnings("unused")
    public void getDimensions(Object data) {
        // Any other payload, or a JSON object without integer height and width, emits nothing; for
        // example {height: 360, width: 640} becomes an onResize event with height 360 and width
        // 640.
        if (data instanceof JSONObject) {
            JSONObject dimensionObject = (JSONObject) data;
            try {
                WritableMap dimensions = Arguments.createMap();

                dimensions.putInt("height", dimensionObject.getInt("height"));
                dimensions.putInt("width", dimensionObject.getInt("width"));

                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("onResize", dimensions);
            } catch (JSONException e) {
                return;
            }
        }
    }
}
