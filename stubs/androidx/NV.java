// Stand-in for the store's update manager: asks the stand-in store service and starts its update flow.
package androidx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class NV {
   public final y00 a;
   public final Context c;
   public InstallStateListener listener;

   public NV(Context context) {
      c = context;
      a = new y00(context);
   }

   public void a(InstallStateListener listener) {
      this.listener = listener;
   }

   // The store's update screen reports back to the activity under requestCode; the install is then pending (1).
   public void b(Activity activity, int requestCode) {
      activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + c.getPackageName())).setPackage(y00.STORE), requestCode);
      if (listener != null) {
         listener.onStateUpdate(1);
      }
   }
}
