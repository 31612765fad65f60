// Stand-in for the store library's component holder: the update component, built once.
package androidx;

public final class UpdateComponentHolder {
   public static UpdateComponent component;
}
