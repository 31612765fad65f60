/*
 * Packages a GaugeManager, a session id and a process state so that one static GaugeManager call
 * can run later as a Runnable, with kind choosing between collect and flush. All fields are final,
 * so each instance always makes the same call with the same arguments.
 */
package androidx;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeRunnable implements Runnable {
   public final String sessionId;
   public final int kind;
   public final GaugeManager manager;
   public final ApplicationProcessState processState;

   public GaugeRunnable(GaugeManager manager, String sessionId, ApplicationProcessState processState, int kind) {
      this.kind = kind;
      this.manager = manager;
      this.sessionId = sessionId;
      this.processState = processState;
   }

   @Override
   public final void run() {
      // Kind 0 runs GaugeManager.collect; every other value runs GaugeManager.flush.
      switch (kind) {
      case 0:
         GaugeManager.collect(manager, sessionId, processState);
         break;
      default:
         GaugeManager.flush(manager, sessionId, processState);
      }

   }
}
