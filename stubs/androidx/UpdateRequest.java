// Stand-in for the store service's requests: the update-info request, and the posted call that runs it.
package androidx;

public final class UpdateRequest implements Runnable {
   public final TaskSource source;
   public final UpdateRequest request;

   public UpdateRequest(UpdateService service, TaskSource source, String packageName, TaskSource unused) {
      this.source = source;
      this.request = null;
   }

   public UpdateRequest(StoreConnection connection, TaskSource source, TaskSource unused, UpdateRequest request,
         int kind) {
      this.source = source;
      this.request = request;
   }

   @Override
   public void run() {
      if (request != null) {
         request.run();
      } else {
         source.setResult(UpdateService.updateOffered);
      }
   }
}
