/*
 * Gives React Native its packages through one host kept for the application's lifetime; each
 * getPackages call builds a new list holding only a BBPlayerPackage, which brings in the player
 * view manager.
 */
package nl.evrator.app;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;

import java.util.List;

import nl.evrator.app.BBPlayer.BBPlayerPackage;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost = new ReactNativeHost() {
    @Override
    protected List<ReactPackage> getPackages() {
      return List.of(new BBPlayerPackage());
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }
}
