package androidx;

import android.util.Log;

public final class eO {
   public eO(fW update) {
   }

   public final void a(int installState) {
      Log.i("MainActivity", "Install state: " + installState);
   }
}
