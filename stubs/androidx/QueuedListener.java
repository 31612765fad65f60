// Stand-in for the task library's queued completion listener.
package androidx;

import java.util.concurrent.Executor;

public final class QueuedListener {
   public final Executor executor;
   public final Task.OnComplete listener;

   public QueuedListener(Executor executor, Task.OnComplete listener) {
      this.executor = executor;
      this.listener = listener;
   }

   public void dispatch(Task task) {
      executor.execute(() -> listener.onComplete(task));
   }
}
