/*
 * Exposes the player to React Native as the BBPlayerView native view and links each instance to a
 * fullscreen frame and a callback manager. createViewInstance builds only an empty player. The
 * config prop does the setup: it attaches a new full-window FrameLayout to the activity's root
 * view and records it in fullscreenFrames. It then initializes the player with clip and playout
 * and binds its events to a new BBPlayerCallbackManager. Each later config detaches the frame it
 * replaces, and onDropViewInstance detaches the last one, so at most one frame per player stays
 * attached.
 */
package nl.evrator.app.BBPlayer;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bluebillywig.BBComponent;
import com.bluebillywig.BBPlayer;
import com.bluebillywig.BBPlayerSetup;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.HashMap;

public class BBPlayerViewManager extends SimpleViewManager<BBPlayer> {

    private static final String DEFAULT_PUBLICATION = "evrator";
    public static final String REACT_CLASS = "BBPlayerView";

    /**
     * Application context used to build the frames and to find the current activity when a config
     * arrives.
     */
    ReactApplicationContext callerContext;
    /**
     * Frame currently attached for each player, kept so it can be detached on reconfiguration or
     * when the view is dropped.
     */
    private final HashMap<BBPlayer, FrameLayout> fullscreenFrames = new HashMap<>();

    public BBPlayerViewManager(ReactApplicationContext reactContext) {
        callerContext = reactContext;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }


    private BBPlayer initializePlayer(ThemedReactContext reactContext) {
        BBComponent bbcomponent = new BBComponent(DEFAULT_PUBLICATION, "evrator.bbvms.com");

        // Created for the activity of the view's themed context and sized to fill whatever layout
        // React gives it.
        BBPlayer player = bbcomponent.createPlayer(reactContext.getCurrentActivity());
        player.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        return player;
    }

    private void setupPlayer(BBPlayer player, String clip, String playout) {
        BBPlayerSetup playerSetup = new BBPlayerSetup();
        // Added to the root view of the activity content rather than inside the React hierarchy,
        // so the player gets a full-window surface for fullscreen.
        FrameLayout frameLayout = new FrameLayout(callerContext);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        ((ViewGroup) callerContext.getCurrentActivity().findViewById(android.R.id.content).getRootView())
                .addView(frameLayout);
        // put returns the frame stored earlier for this player, which is then detached; on the
        // first config it returns null and nothing is removed.
        removeFrame(fullscreenFrames.put(player, frameLayout));
        playerSetup.setFullscreenFrameLayout(frameLayout);
        playerSetup.setPlayout(playout);
        playerSetup.setOpenAdsInNewWindow(true);
        // Runs only once the setup is filled in, because the player from createViewInstance gets
        // its clip only here.
        player.initializeLate(callerContext.getCurrentActivity(), clip, playerSetup);

        // A new manager for each setup; its constructor registers it as the player's callback
        // parent.
        BBPlayerCallbackManager playerCallbackLinker = new BBPlayerCallbackManager(player, callerContext);

        // Each event is bound to the manager method of the same name, given as a string.
        player.on("resized", playerCallbackLinker, "resized");
        player.on("fullscreen", playerCallbackLinker, "fullscreen");
        player.on("retractfullscreen", playerCallbackLinker, "retractfullscreen");
        player.on("ready", playerCallbackLinker, "ready");
    }

    /**
     * Same as the overload above, except the manager also gets playoutOverrides, which it applies
     * when the player reports ready.
     */
    private void setupPlayer(BBPlayer player, String clip, String playout, ReadableMap playoutOverrides) {
        BBPlayerSetup playerSetup = new BBPlayerSetup();
        FrameLayout frameLayout = new FrameLayout(callerContext);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        ((ViewGroup) callerContext.getCurrentActivity().findViewById(android.R.id.content).getRootView())
                .addView(frameLayout);
        removeFrame(fullscreenFrames.put(player, frameLayout));
        playerSetup.setFullscreenFrameLayout(frameLayout);
        playerSetup.setPlayout(playout);
        playerSetup.setOpenAdsInNewWindow(true);
        player.initializeLate(callerContext.getCurrentActivity(), clip, playerSetup);

        BBPlayerCallbackManager playerCallbackLinker = new BBPlayerCallbackManager(player, callerContext, playoutOverrides);

        player.on("resized", playerCallbackLinker, "resized");
        player.on("fullscreen", playerCallbackLinker, "fullscreen");
        player.on("retractfullscreen", playerCallbackLinker, "retractfullscreen");
        player.on("ready", playerCallbackLinker, "ready");
    }

    private static void removeFrame(FrameLayout frameLayout) {
        // Null means the player had no earlier frame.
        if (frameLayout != null) {
            ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
        }
    }

    @Override
    public void onDropViewInstance(BBPlayer view) {
        // Detaches the player's frame before the base class drops the view, so the frame doesn't
        // stay on the root view.
        removeFrame(fullscreenFrames.remove(view));
        super.onDropViewInstance(view);
    }

    @Override
    public BBPlayer createViewInstance(ThemedReactContext reactContext) {
        return initializePlayer(reactContext);
    }

    @SuppressWarnings("unused")
    @ReactProp(name = "config")
    public void setConfig(BBPlayer view, ReadableMap config) {
        // Without both clip and playout nothing happens and the player stays uninitialized; a
        // config with only clip is ignored, while one with clip, playout and playoutOverrides
        // takes the four-argument setupPlayer.
        if (config.hasKey("clip") && config.hasKey("playout")) {
            if (config.hasKey("playoutOverrides")) {
                setupPlayer(view, config.getString("clip"), config.getString("playout"), config.getMap("playoutOverrides"));
            } else {
                setupPlayer(view, config.getString("clip"), config.getString("playout"));
            }
        }
    }
}
