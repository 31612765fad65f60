// Stand-in for the image library's request: loads a drawable resource with a theme and hands it to the target.
package androidx;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class TE {
   public final Context b0;
   public Object model;
   public Resources.Theme theme;

   public TE(com.bumptech.glide.a loader, ZE manager, Class type, Context context) {
      b0 = context;
   }

   public TE w(Object model) {
      this.model = model;
      return this;
   }

   public TE n(Resources.Theme theme) {
      this.theme = theme;
      return this;
   }

   // The stand-in keeps no cache, so the cache-key signature changes nothing.
   public TE l(ju signature) {
      return this;
   }

   public void v(Target target) {
      target.a(b0.getResources().getDrawable((Integer) model, theme));
   }

   public interface Target {
      void a(Drawable drawable);
   }
}
