// Stand-in for the call that applies remote config's settings.
package androidx;

import java.util.concurrent.Callable;

public final class sO implements Callable {
   public final gn config;
   public final Ly settings;

   public sO(gn config, int kind, Ly settings) {
      this.config = config;
      this.settings = settings;
   }

   @Override
   public Object call() {
      config.settings = settings;
      return null;
   }
}
