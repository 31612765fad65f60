// Stand-in for the store library's component builder.
package androidx;

public final class Ml {
   public t0 C;

   public Ml(Object unused) {
   }

   public gM E() {
      return new gM(C);
   }
}
