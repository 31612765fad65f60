// Stand-in for the image library's request: loads a drawable resource with a theme and hands it to the target.
package androidx;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

public final class RequestBuilder {
   public final Context context;
   public Object model;
   public Resources.Theme theme;

   public RequestBuilder(Glide loader, RequestManager manager, Class type, Context context) {
      this.context = context;
   }

   public RequestBuilder load(Object model) {
      this.model = model;
      return this;
   }

   public RequestBuilder theme(Resources.Theme theme) {
      this.theme = theme;
      return this;
   }

   // The stand-in keeps no cache, so the cache-key signature changes nothing.
   public RequestBuilder signature(Key signature) {
      return this;
   }

   public void into(Target target) {
      target.onLoaded(context.getResources().getDrawable((Integer) model, theme));
   }

   public interface Target {
      void onLoaded(Drawable drawable);
   }
}
