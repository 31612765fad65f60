// Stand-in for the store library's update component.
package androidx;

public final class UpdateComponent {
   public final UpdateManagerProvider managerProvider;

   public UpdateComponent(ContextModule module) {
      managerProvider = new UpdateManagerProvider(module);
   }
}
