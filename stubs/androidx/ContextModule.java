// Stand-in for the store library's context module.
package androidx;

import android.content.Context;

public final class ContextModule {
   public final Context context;

   public ContextModule(Context context, int kind) {
      this.context = context;
   }
}
