// Stand-in for the image library's single loader, which hands out a request manager per activity.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import androidx.RequestManager;

public final class Glide {
   public static Glide loader;
   public final Context context;
   public final Requests requests = new Requests();

   public Glide(Context context) {
      this.context = context;
   }

   public static synchronized Glide get(Context context) {
      Context application = context.getApplicationContext();
      // Replaced when asked from another application context, whereas Glide keeps one instance for
      // the whole process.
      if (loader == null || loader.context != application) {
         loader = new Glide(application);
      }
      return loader;
   }

   public final class Requests {
      public RequestManager get(Activity activity) {
         return new RequestManager(Glide.this, activity);
      }
   }
}
