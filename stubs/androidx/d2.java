// Stand-in for the store library's logger.
package androidx;

import android.util.Log;

import java.util.Locale;

public final class d2 {
   public final String a;

   public d2(String tag) {
      a = tag;
   }

   public void e(String format, Object... args) {
      if (Log.isLoggable("PlayCore", Log.INFO)) {
         Log.i("PlayCore", f(a, format, args));
      }
   }

   public static String f(String tag, String format, Object[] args) {
      return tag + " : " + String.format(Locale.US, format, args);
   }
}
