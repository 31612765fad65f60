// Stand-in for the app platform's default app, which hands out its components.
package androidx;

import android.app.ActivityThread;
import android.content.Context;

public final class Mm {
   public static Mm app;
   public final Context a;
   public final AE config;

   public Mm(Context context) {
      a = context;
      config = new AE(context);
   }

   // One default app for the running application.
   public static synchronized Mm c() {
      Context context = ActivityThread.currentApplication();
      if (app == null || app.a != context) {
         app = new Mm(context);
      }
      return app;
   }

   public <T> T b(Class<T> type) {
      return type.cast(config);
   }
}
