package androidx;

import android.graphics.drawable.Drawable;

import com.melnovia.app.ui.main.MainActivity;

// Puts the loaded background behind the whole screen.
public final class BackgroundTarget implements RequestBuilder.Target {
   public final MainActivity activity;

   public BackgroundTarget(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onLoaded(Drawable drawable) {
      activity.getWindow().setBackgroundDrawable(drawable);
   }
}
