package androidx;

import android.app.Activity;
import android.app.PictureInPictureParams;

public final class pI {
   public static PictureInPictureParams.Builder a() {
      return new PictureInPictureParams.Builder();
   }

   public static PictureInPictureParams.Builder e(PictureInPictureParams.Builder builder) {
      return builder;
   }

   public static boolean g(Activity activity, PictureInPictureParams params) {
      return activity.enterPictureInPictureMode(params);
   }
}
