// Stand-in for the profile installer's receiver, which reports install results as its result code.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
   /**
    * Ignores every intent and sets no result code.
    */
   @Override
   public void onReceive(Context context, Intent intent) {
   }
}
