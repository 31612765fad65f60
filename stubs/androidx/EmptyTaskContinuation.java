// Stand-in for remote config's continuation that ends a chain with an empty task.
package androidx;

public final class EmptyTaskContinuation implements Task.Continuation {
   public EmptyTaskContinuation(int kind) {
   }

   @Override
   public Task then(Object result) {
      return Tasks.forResult(null);
   }
}
