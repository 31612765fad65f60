// Stand-in for a remote config: its defaults, its settings, and a backend that serves only what a test publishes.
package androidx;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class gn {
   public final Context a_2;
   public final Executor c = MainThread.executor;
   public final Defaults f = new Defaults();
   public Ly settings;
   public final HashMap<String, String> published = new HashMap<>();
   public final HashMap<String, String> active = new HashMap<>();

   public gn(Context context) {
      a_2 = context;
   }

   // Fetches what the backend serves and activates it; true when that changed the active values.
   public Task a() {
      HashMap<String, String> before = new HashMap<>(active);
      active.putAll(published);
      return Tasks.forResult(!active.equals(before));
   }

   public static final class Defaults {
      public Lb defaults;

      public Task e(Lb defaults) {
         this.defaults = defaults;
         return Tasks.forResult(defaults);
      }
   }
}
