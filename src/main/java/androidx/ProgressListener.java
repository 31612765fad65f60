package androidx;

public interface ProgressListener {
   void onLevelChanged(int level);

   void onProgress(int position, float offset);

   void onStateChanged(int state);
}
