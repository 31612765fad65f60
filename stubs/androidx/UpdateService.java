// Stand-in for the store's update service: reachable only where the store's package is installed.
package androidx;

import android.content.Context;
import android.content.pm.PackageManager;

public final class UpdateService {
   public static final String STORE = "com.android.vending";
   public static final StoreLogger logger = new StoreLogger("AppUpdateService");
   // What the stand-in store offers; no update unless a test's own call sets one.
   public static boolean updateOffered;
   public final StoreConnection connection;

   public UpdateService(Context context) {
      StoreConnection connection;
      try {
         context.getPackageManager().getPackageInfo(STORE, 0);
         connection = new StoreConnection();
      } catch (PackageManager.NameNotFoundException e) {
         connection = null;
      }
      this.connection = connection;
   }
}
