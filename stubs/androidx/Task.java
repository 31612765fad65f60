// Stand-in for the task library's task: done or failed once, running its queued listeners on their executors.
package androidx;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class Task {
   public boolean done;
   public Object result;
   public Exception exception;
   public final ConcurrentLinkedQueue<QueuedListener> listeners = new ConcurrentLinkedQueue<>();

   public Task addOnSuccessListener(Executor executor, OnSuccess listener) {
      listeners.add(new QueuedListener(executor, task -> {
         if (task.exception == null) {
            listener.onSuccess(task.result);
         }
      }));
      runListeners();
      return this;
   }

   public Task onSuccessTask(Executor executor, Continuation continuation) {
      TaskSource next = new TaskSource();
      listeners.add(new QueuedListener(executor, task -> {
         if (task.exception != null) {
            next.setException(task.exception);
            return;
         }
         Task then = continuation.then(task.result);
         then.listeners.add(new QueuedListener(Runnable::run, result -> next.task.complete(result.result, result.exception)));
         then.runListeners();
      }));
      runListeners();
      return next.task;
   }

   /**
    * Completing a second time here overwrites the result and runs the listeners again, with no
    * check, unlike the task library, which throws IllegalStateException when a completed task is
    * completed again.
    */
   public void complete(Object result, Exception exception) {
      this.result = result;
      this.exception = exception;
      done = true;
      runListeners();
   }

   public void runListeners() {
      if (done) {
         for (QueuedListener listener = listeners.poll(); listener != null; listener = listeners.poll()) {
            listener.dispatch(this);
         }
      }
   }

   public interface OnSuccess {
      void onSuccess(Object result);
   }

   public interface OnComplete {
      void onComplete(Task task);
   }

   public interface Continuation {
      Task then(Object result);
   }
}
