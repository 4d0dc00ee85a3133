// Stand-in for the Blue Billywig player SDK's BBComponent.
package com.bluebillywig;

import android.app.Activity;

public class BBComponent {
  public BBComponent(String publication, String vhost) {
  }

  public BBPlayer createPlayer(Activity activity) {
    return new BBPlayer(activity);
  }
}
