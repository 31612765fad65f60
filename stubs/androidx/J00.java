// Stand-in for the task library's task: done or failed once, running its queued listeners on their executors.
package androidx;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public final class J00 {
   public boolean done;
   public Object result;
   public Exception exception;
   public final Listeners b = new Listeners();

   public J00 c(Executor executor, OnSuccess listener) {
      b.h(new rW(executor, task -> {
         if (task.exception == null) {
            listener.a(task.result);
         }
      }));
      o();
      return this;
   }

   public J00 i(Executor executor, Continuation continuation) {
      NK next = new NK();
      b.h(new rW(executor, task -> {
         if (task.exception != null) {
            next.c(task.exception);
            return;
         }
         J00 then = continuation.a(task.result);
         then.b.h(new rW(Runnable::run, result -> next.a.complete(result.result, result.exception)));
         then.o();
      }));
      o();
      return next.a;
   }

   public void complete(Object result, Exception exception) {
      this.result = result;
      this.exception = exception;
      done = true;
      o();
   }

   public void o() {
      if (done) {
         for (rW listener = b.queue.poll(); listener != null; listener = b.queue.poll()) {
            listener.a(this);
         }
      }
   }

   public static final class Listeners {
      public final ConcurrentLinkedQueue<rW> queue = new ConcurrentLinkedQueue<>();

      public void h(rW listener) {
         queue.add(listener);
      }
   }

   public interface OnSuccess {
      void a(Object result);
   }

   public interface OnComplete {
      void a(J00 task);
   }

   public interface Continuation {
      J00 a(Object result);
   }
}
