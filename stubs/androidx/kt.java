// Stand-in for the task library's static task helpers.
package androidx;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class kt {
   public static J00 u(Exception exception) {
      NK source = new NK();
      source.c(exception);
      return source.a;
   }

   public static J00 v(Object result) {
      NK source = new NK();
      source.b(result);
      return source.a;
   }

   public static J00 e(Executor executor, Callable callable) {
      NK source = new NK();
      executor.execute(() -> {
         try {
            source.b(callable.call());
         } catch (Exception e) {
            source.c(e);
         }
      });
      return source.a;
   }
}
