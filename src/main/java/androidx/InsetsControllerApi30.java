package androidx;

import android.view.View;
import android.view.WindowInsetsController;

public class InsetsControllerApi30 {
   public View view;
   public WindowInsetsController controller;

   public InsetsControllerApi30(View view) {
      this.view = view;
   }
}
