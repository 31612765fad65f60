package androidx;

public interface FinishCallback {
   void dispatchFinish();
}
