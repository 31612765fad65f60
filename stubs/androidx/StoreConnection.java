// Stand-in for the store service's connection, whose requests run on the main thread.
package androidx;

import android.os.Handler;
import android.os.Looper;

public final class StoreConnection {
   public Handler handler() {
      return new Handler(Looper.getMainLooper());
   }
}
