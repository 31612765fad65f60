package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class N {
   public static void w(Context context, BroadcastReceiver receiver, IntentFilter filter) {
      context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
   }
}
