// Stand-in for the store service's requests: the update-info request, and the posted call that runs it.
package androidx;

public final class mY implements Runnable {
   public final NK source;
   public final mY request;

   public mY(y00 service, NK source, String packageName, NK unused) {
      this.source = source;
      this.request = null;
   }

   public mY(N00 connection, NK source, NK unused, mY request, int kind) {
      this.source = source;
      this.request = request;
   }

   @Override
   public void run() {
      if (request != null) {
         request.run();
      } else {
         source.b(y00.updateOffered);
      }
   }
}
