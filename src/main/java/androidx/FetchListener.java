package androidx;

import android.util.Log;

import com.melnovia.app.ui.main.MainActivity;

public final class FetchListener implements Task.OnComplete {
   public FetchListener(MainActivity activity) {
   }

   @Override
   public final void onComplete(Task task) {
      if (task.exception == null) {
         Log.d("MainActivity", "Config params updated: " + task.result);
      } else {
         Log.w("MainActivity", "Fetch failed", task.exception);
      }
   }
}
