// Stand-in for the app platform's default app, which hands out its components.
package androidx;

import android.app.ActivityThread;
import android.content.Context;

public final class DefaultApp {
   public static DefaultApp app;
   public final Context context;
   public final RemoteConfigComponent config;

   public DefaultApp(Context context) {
      this.context = context;
      config = new RemoteConfigComponent(context);
   }

   // One default app for the running application.
   public static synchronized DefaultApp getInstance() {
      Context context = ActivityThread.currentApplication();
      if (app == null || app.context != context) {
         app = new DefaultApp(context);
      }
      return app;
   }

   public <T> T get(Class<T> type) {
      return type.cast(config);
   }
}
