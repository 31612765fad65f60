package androidx;

import com.melnovia.app.ui.main.MainActivity;

// Starts the store's update flow, under request code 101, when the store offers an update.
public final class UpdateInfoListener implements Task.OnSuccess {
   public final UpdateCheck update;
   public final MainActivity activity;

   public UpdateInfoListener(UpdateCheck update, MainActivity activity) {
      this.update = update;
      this.activity = activity;
   }

   @Override
   public final void onSuccess(Object updateOffered) {
      if (Boolean.TRUE.equals(updateOffered)) {
         update.updateManager.startUpdateFlow(activity, 101);
      }
   }
}
