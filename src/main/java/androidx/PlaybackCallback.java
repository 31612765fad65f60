package androidx;

public interface PlaybackCallback {
   void onError(String message, boolean fatal);

   void start();
}
