// Stand-in for the image library's signature that joins a number with another signature.
package androidx;

public final class c2 implements ju {
   public c2(int value, ju signature) {
   }
}
