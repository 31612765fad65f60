package androidx;

import com.google.android.exoplayer2.Format;

// Reads ATSC A/53 caption data from MPEG-2 user data units into a CEA-608 text track.
public class SideDataReader {
   public TrackSink output;

   public void createTracks(ExtractorSink sink, TrackIds ids) {
      ids.generateNewId();
      output = sink.track(ids.trackId, 3);
      output.setFormat(Format.create(ids.formatId, "application/cea-608", null, -1, -1, -1, null, -1, -1.0F, null, -1,
            null, null));
   }

   // The unit is 00 00 01 B2, "GA94", type 03, a byte whose low 5 bits are cc_count, a reserved byte,
   // then cc_count 3-byte pairs.
   public void consume(long timeUs, ByteCursor unit) {
      byte[] data = unit.data;
      int start = unit.position;
      if (unit.remaining() < 11 || data[start + 3] != (byte) 0xB2 || data[start + 4] != 'G'
            || data[start + 5] != 'A' || data[start + 6] != '9' || data[start + 7] != '4' || data[start + 8] != 3) {
         return;
      }
      int size = Math.min((data[start + 9] & 0x1f) * 3, unit.limit - start - 11);
      unit.position = start + 11;
      output.writeData(size, unit);
      output.writeMetadata(timeUs, 1, size, 0, null);
   }
}
