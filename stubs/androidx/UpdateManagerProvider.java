// Stand-in for the store library's provider of the one update manager.
package androidx;

public final class UpdateManagerProvider {
   public final ContextModule module;
   public UpdateManager manager;

   public UpdateManagerProvider(ContextModule module) {
      this.module = module;
   }

   public synchronized UpdateManager get() {
      if (manager == null) {
         manager = new UpdateManager(module.context);
      }
      return manager;
   }
}
