/*
 * Shows the splash screen, starts the React Native host without saved state, then initializes
 * Google Mobile Ads.
 */
package nl.evrator.app;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    SplashScreen.show(this);
    // Passing null instead of savedInstanceState makes a recreated activity start fresh.
    super.onCreate(null);
    MobileAds.initialize(this, new OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(InitializationStatus initializationStatus) {
      }
    });
  }

  @Override
  protected String getMainComponentName() {
    // Must match the name the JavaScript side registers its root component under.
    return "supportersApp";
  }
}
