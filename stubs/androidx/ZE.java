// Stand-in for the image library's request manager.
package androidx;

import android.content.Context;

public final class ZE {
   public final com.bumptech.glide.a s;
   public final Context C;

   public ZE(com.bumptech.glide.a loader, Context context) {
      s = loader;
      C = context;
   }
}
