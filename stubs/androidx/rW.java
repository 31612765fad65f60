// Stand-in for the task library's queued completion listener.
package androidx;

import java.util.concurrent.Executor;

public final class rW {
   public final Executor executor;
   public final J00.OnComplete listener;

   public rW(Executor executor, J00.OnComplete listener) {
      this.executor = executor;
      this.listener = listener;
   }

   public void a(J00 task) {
      executor.execute(() -> listener.a(task));
   }
}
