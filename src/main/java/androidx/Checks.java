package androidx;

public final class Checks {
   public static void notNull(Object value, String message) {
      if (value == null) {
         throw new NullPointerException(message);
      }
   }
}
