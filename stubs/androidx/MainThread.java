// Stand-in for the task library's main-thread executor.
package androidx;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThread {
   public static final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);
}
