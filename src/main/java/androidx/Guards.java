package androidx;

public final class Guards {
   public static void checkNotNull(String name, Object value) {
      Checks.notNull(value, "Parameter specified as non-null is null: " + name);
   }
}
