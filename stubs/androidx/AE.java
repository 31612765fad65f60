// Stand-in for the remote-config component: one config per namespace.
package androidx;

import android.content.Context;

import java.util.HashMap;

public final class AE {
   public final Context context;
   public final HashMap<String, gn> configs = new HashMap<>();

   public AE(Context context) {
      this.context = context;
   }

   public synchronized gn b(String namespace) {
      return configs.computeIfAbsent(namespace, name -> new gn(context));
   }
}
