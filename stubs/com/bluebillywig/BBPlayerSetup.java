// Stand-in for the Blue Billywig player SDK's BBPlayerSetup.
package com.bluebillywig;

import android.widget.FrameLayout;

public class BBPlayerSetup {
  public FrameLayout fullscreenFrameLayout;
  public String playout;
  public boolean openAdsInNewWindow;

  public void setFullscreenFrameLayout(FrameLayout frameLayout) {
    fullscreenFrameLayout = frameLayout;
  }

  public void setPlayout(String playout) {
    this.playout = playout;
  }

  public void setOpenAdsInNewWindow(boolean openAdsInNewWindow) {
    this.openAdsInNewWindow = openAdsInNewWindow;
  }
}
