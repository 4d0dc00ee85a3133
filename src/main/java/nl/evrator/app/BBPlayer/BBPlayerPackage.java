/*
 * Registers the player view with React Native: the package adds no native modules and exactly one
 * view manager, a BBPlayerViewManager given the context passed to createViewManagers.
 */
package nl.evrator.app.BBPlayer;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.List;

public class BBPlayerPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return List.of();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return List.of(new BBPlayerViewManager(reactContext));
    }
}
