package androidx;

import com.melnovia.app.ui.main.MainActivity;

// The background video's failure callback: falls back to the static background.
public final class BackgroundFallback implements Runnable {
   public final Object activity;

   public BackgroundFallback(int kind, Object activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      ((MainActivity) activity).loadBackground();
   }
}
