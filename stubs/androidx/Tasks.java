// Stand-in for the task library's static task helpers.
package androidx;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
   public static Task forException(Exception exception) {
      TaskSource source = new TaskSource();
      source.setException(exception);
      return source.task;
   }

   public static Task forResult(Object result) {
      TaskSource source = new TaskSource();
      source.setResult(result);
      return source.task;
   }

   /**
    * A null callable fails the task here, whereas Tasks.call throws at once.
    */
   public static Task call(Executor executor, Callable callable) {
      TaskSource source = new TaskSource();
      executor.execute(() -> {
         try {
            source.setResult(callable.call());
         } catch (Exception e) {
            source.setException(e);
         }
      });
      return source.task;
   }
}
