/*
 * Contract for any object that exposes an AndroidX Lifecycle.
 */
package androidx;

public interface LifecycleProvider {
   androidx.lifecycle.Lifecycle getLifecycle();
}
