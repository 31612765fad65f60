/*
 * A PoolJob built from a JobSpec, with one ObjectPool shared class-wide.
 */
package androidx;

public final class FixedPoolJob extends PoolJob {
   public static final ObjectPool pool = new ObjectPool(5);

   public FixedPoolJob(JobSpec spec) {
      super(spec);
   }
}
