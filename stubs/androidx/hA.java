// Stand-in for the image library's string signature.
package androidx;

public final class hA implements ju {
   public hA(String value) {
   }
}
