// Stand-in for the store service's connection, whose requests run on the main thread.
package androidx;

import android.os.Handler;
import android.os.Looper;

public final class N00 {
   public Handler a() {
      return new Handler(Looper.getMainLooper());
   }
}
