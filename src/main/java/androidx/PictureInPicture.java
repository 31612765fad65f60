package androidx;

import android.app.Activity;
import android.app.PictureInPictureParams;

public final class PictureInPicture {
   public static PictureInPictureParams.Builder newParamsBuilder() {
      return new PictureInPictureParams.Builder();
   }

   public static PictureInPictureParams.Builder builder(PictureInPictureParams.Builder builder) {
      return builder;
   }

   public static boolean enter(Activity activity, PictureInPictureParams params) {
      return activity.enterPictureInPictureMode(params);
   }
}
