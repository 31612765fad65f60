package androidx;

import android.util.Log;

public final class InstallStateListener {
   public InstallStateListener(UpdateCheck update) {
   }

   public final void onStateUpdate(int installState) {
      Log.i("MainActivity", "Install state: " + installState);
   }
}
