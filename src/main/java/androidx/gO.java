package androidx;

import com.melnovia.app.ui.main.MainActivity;

// Starts the store's update flow, under request code 101, when the store offers an update.
public final class gO implements J00.OnSuccess {
   public final fW update;
   public final MainActivity activity;

   public gO(fW update, MainActivity activity) {
      this.update = update;
      this.activity = activity;
   }

   @Override
   public final void a(Object updateOffered) {
      if (Boolean.TRUE.equals(updateOffered)) {
         update.s.b(activity, 101);
      }
   }
}
