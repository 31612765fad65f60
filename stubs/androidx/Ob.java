// Stand-in for remote config's table of codes.
package androidx;

public final class Ob {
   public static final int[] j = {};
}
