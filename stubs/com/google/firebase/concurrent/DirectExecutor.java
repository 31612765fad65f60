// Stand-in for the app platform's executors: one that runs each command at once.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class DirectExecutor {
   public static Executor get() {
      return Runnable::run;
   }
}
