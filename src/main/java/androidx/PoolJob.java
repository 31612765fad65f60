package androidx;

public class PoolJob {
   public PoolJob(JobSpec spec) {
   }
}
