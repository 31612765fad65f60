// Stand-in for the store service's requests: the update-info request, and the posted call that runs it.
package androidx;

public final class mY implements Runnable {
   public final TaskSource source;
   public final mY request;

   public mY(y00 service, TaskSource source, String packageName, TaskSource unused) {
      this.source = source;
      this.request = null;
   }

   public mY(N00 connection, TaskSource source, TaskSource unused, mY request, int kind) {
      this.source = source;
      this.request = request;
   }

   @Override
   public void run() {
      if (request != null) {
         request.run();
      } else {
         source.setResult(y00.updateOffered);
      }
   }
}
