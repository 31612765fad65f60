// Stand-in for a remote config: its defaults, its settings, and a backend that serves only what a test publishes.
package androidx;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class RemoteConfig {
   public final Context context;
   public final Executor executor = MainThread.executor;
   public final Defaults defaultsCache = new Defaults();
   public ConfigSettings settings;
   public final HashMap<String, String> published = new HashMap<>();
   public final HashMap<String, String> active = new HashMap<>();

   public RemoteConfig(Context context) {
      this.context = context;
   }

   // Fetches what the backend serves and activates it; true when that changed the active values.
   public Task fetchAndActivate() {
      HashMap<String, String> before = new HashMap<>(active);
      active.putAll(published);
      return Tasks.forResult(!active.equals(before));
   }

   public static final class Defaults {
      public ConfigContainer defaults;

      public Task put(ConfigContainer defaults) {
         this.defaults = defaults;
         return Tasks.forResult(defaults);
      }
   }
}
