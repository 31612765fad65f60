// Stand-in for remote config's continuation that ends a chain with an empty task.
package androidx;

public final class jA implements J00.Continuation {
   public jA(int kind) {
   }

   @Override
   public J00 a(Object result) {
      return kt.v(null);
   }
}
