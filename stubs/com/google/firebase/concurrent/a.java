// Stand-in for the app platform's executors: one that runs each command at once.
package com.google.firebase.concurrent;

import java.util.concurrent.Executor;

public final class a {
   public static Executor a() {
      return Runnable::run;
   }
}
