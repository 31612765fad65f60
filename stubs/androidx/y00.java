// Stand-in for the store's update service: reachable only where the store's package is installed.
package androidx;

import android.content.Context;
import android.content.pm.PackageManager;

public final class y00 {
   public static final String STORE = "com.android.vending";
   public static final d2 e = new d2("AppUpdateService");
   // What the stand-in store offers; no update unless a test's own call sets one.
   public static boolean updateOffered;
   public final N00 a;

   public y00(Context context) {
      N00 connection;
      try {
         context.getPackageManager().getPackageInfo(STORE, 0);
         connection = new N00();
      } catch (PackageManager.NameNotFoundException e) {
         connection = null;
      }
      a = connection;
   }
}
