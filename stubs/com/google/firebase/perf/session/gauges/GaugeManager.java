// Stand-in for the performance library's gauge manager: keeps the memory readings of each session here
// instead of sending them.
package com.google.firebase.perf.session.gauges;

import com.google.firebase.perf.v1.ApplicationProcessState;

import java.util.ArrayList;
import java.util.List;

public class GaugeManager {
   public final List<String> collected = new ArrayList<>();
   public final List<String> flushed = new ArrayList<>();

   public static void collect(GaugeManager manager, String sessionId, ApplicationProcessState state) {
      Runtime runtime = Runtime.getRuntime();
      manager.collected.add(sessionId + " " + state + " " + (runtime.totalMemory() - runtime.freeMemory()));
   }

   public static void flush(GaugeManager manager, String sessionId, ApplicationProcessState state) {
      for (String reading : new ArrayList<>(manager.collected)) {
         if (reading.startsWith(sessionId + " ")) {
            manager.collected.remove(reading);
            manager.flushed.add(reading);
         }
      }
   }
}
