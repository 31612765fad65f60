// Stand-in for the store library's provider of the one update manager.
package androidx;

public final class FS {
   public final t0 module;
   public NV manager;

   public FS(t0 module) {
      this.module = module;
   }

   public synchronized NV a() {
      if (manager == null) {
         manager = new NV(module.a);
      }
      return manager;
   }
}
