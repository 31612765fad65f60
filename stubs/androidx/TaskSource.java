// Stand-in for the task library's task source: the side that completes its task.
package androidx;

public final class TaskSource {
   public final Task task = new Task();

   public void setResult(Object result) {
      task.complete(result, null);
   }

   public void setException(Exception exception) {
      task.complete(null, exception);
   }
}
