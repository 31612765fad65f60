// Stand-in for the image library's string signature.
package androidx;

public final class StringSignature implements Key {
   public StringSignature(String value) {
   }
}
