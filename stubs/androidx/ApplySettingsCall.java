// Stand-in for the call that applies remote config's settings.
package androidx;

import java.util.concurrent.Callable;

public final class ApplySettingsCall implements Callable {
   public final RemoteConfig config;
   public final ConfigSettings settings;

   public ApplySettingsCall(RemoteConfig config, int kind, ConfigSettings settings) {
      this.config = config;
      this.settings = settings;
   }

   @Override
   public Object call() {
      config.settings = settings;
      return null;
   }
}
