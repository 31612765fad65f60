package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.melnovia.app.ui.main.MainActivity;

// Resumes the main screen's stream when the connection comes back.
public final class ConnectivityReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      if (context instanceof MainActivity && !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
         ((MainActivity) context).streamView.resume();
      }
   }
}
