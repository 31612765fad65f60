// Stand-in for the store library's context module.
package androidx;

import android.content.Context;

public final class t0 {
   public final Context a;

   public t0(Context context, int kind) {
      a = context;
   }
}
