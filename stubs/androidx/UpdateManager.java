// Stand-in for the store's update manager: asks the stand-in store service and starts its update flow.
package androidx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UpdateManager {
   public final UpdateService service;
   public final Context context;
   public InstallStateListener listener;

   public UpdateManager(Context context) {
      this.context = context;
      service = new UpdateService(context);
   }

   /**
    * Keeps only the latest listener, whereas the store's update manager keeps every registered
    * one.
    */
   public void registerListener(InstallStateListener listener) {
      this.listener = listener;
   }

   // The store's update screen reports back to the activity under requestCode; the install is then pending (1).
   public void startUpdateFlow(Activity activity, int requestCode) {
      activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + context.getPackageName())).setPackage(UpdateService.STORE), requestCode);
      if (listener != null) {
         listener.onStateUpdate(1);
      }
   }
}
