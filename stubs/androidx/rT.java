// Stand-in for the store library's component holder: the update component, built once.
package androidx;

public final class rT {
   public static gM a;
}
