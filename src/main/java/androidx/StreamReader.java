package androidx;

public interface StreamReader {
   void reset();

   void consume(ByteCursor cursor);

   void createTrack(ExtractorSink sink, TrackIds ids);

   void onDataSeek(boolean dataAlignment, long timeUs);

   void onFinish();
}
