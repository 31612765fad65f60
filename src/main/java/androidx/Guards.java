package androidx;

public final class Guards {
   public static void checkNotNull(String name, Object value) {
      if (value == null) {
         throw new NullPointerException("Parameter specified as non-null is null: " + name);
      }
   }
}
