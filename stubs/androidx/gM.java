// Stand-in for the store library's update component.
package androidx;

public final class gM {
   public final FS H;

   public gM(t0 module) {
      H = new FS(module);
   }
}
