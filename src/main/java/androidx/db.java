package androidx;

import com.melnovia.app.ui.main.MainActivity;

// The background video's failure callback: falls back to the static background.
public final class db implements Runnable {
   public final Object C;

   public db(int kind, Object C) {
      this.C = C;
   }

   @Override
   public final void run() {
      ((MainActivity) C).loadBackground();
   }
}
