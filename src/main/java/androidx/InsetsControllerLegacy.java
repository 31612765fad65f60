package androidx;

import android.view.View;

public class InsetsControllerLegacy {
   public InsetsControllerLegacy(View view) {
   }
}
