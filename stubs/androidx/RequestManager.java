// Stand-in for the image library's request manager.
package androidx;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class RequestManager {
   public final Glide glide;
   public final Context context;

   public RequestManager(Glide loader, Context context) {
      glide = loader;
      this.context = context;
   }
}
