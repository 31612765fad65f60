// Stand-in for the image library's single loader, which hands out a request manager per activity.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import androidx.ZE;

public final class a {
   public static a loader;
   public final Context context;
   public final Requests F = new Requests();

   public a(Context context) {
      this.context = context;
   }

   public static synchronized a a(Context context) {
      Context application = context.getApplicationContext();
      if (loader == null || loader.context != application) {
         loader = new a(application);
      }
      return loader;
   }

   public final class Requests {
      public ZE c(Activity activity) {
         return new ZE(a.this, activity);
      }
   }
}
