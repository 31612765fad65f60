// Stand-in for the image library's signature that joins a number with another signature.
package androidx;

public final class NightModeSignature implements Key {
   public NightModeSignature(int value, Key signature) {
   }
}
