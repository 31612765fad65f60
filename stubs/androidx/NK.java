// Stand-in for the task library's task source: the side that completes its task.
package androidx;

public final class NK {
   public final J00 a = new J00();

   public void b(Object result) {
      a.complete(result, null);
   }

   public void c(Exception exception) {
      a.complete(null, exception);
   }
}
