// Stand-in for the remote-config component: one config per namespace.
package androidx;

import android.content.Context;

import java.util.HashMap;

public final class RemoteConfigComponent {
   public final Context context;
   public final HashMap<String, RemoteConfig> configs = new HashMap<>();

   public RemoteConfigComponent(Context context) {
      this.context = context;
   }

   public synchronized RemoteConfig get(String namespace) {
      return configs.computeIfAbsent(namespace, name -> new RemoteConfig(context));
   }
}
