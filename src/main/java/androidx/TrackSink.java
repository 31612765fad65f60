package androidx;

import com.google.android.exoplayer2.Format;

public interface TrackSink {
   void writeData(int length, ByteCursor data);

   void setFormat(Format format);

   void writeMetadata(long timeUs, int flags, int size, int offset, Object unused);
}
