package androidx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.Format;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class Mpeg2VideoReaderTest {
   // 720x576, aspect code 2 (4:3), frame-rate code 3 (25 fps), then a sequence extension.
   static final byte[] HEADER = bytes(0, 0, 1, 0xB3, 0x2D, 0x02, 0x40, 0x23, 0xFF, 0xFF, 0xE0, 0x18,
         0, 0, 1, 0xB5, 0x14, 0x8A, 0, 1, 0, 0);
   static final byte[] GOP = bytes(0, 0, 1, 0xB8, 0, 8, 0, 0);
   static final byte[] PICTURE = bytes(0, 0, 1, 0, 0x11, 0x22, 0x33, 0x44, 0x55);
   static final byte[] CAPTIONS = bytes(0, 0, 1, 0xB2, 'G', 'A', '9', '4', 3, 0x42, 0xFF, 0xFC, 0x94, 0x20, 0xFC, 0x94, 0xAE);

   final List<String> video = new ArrayList<>();
   final List<String> text = new ArrayList<>();
   final ByteArrayOutputStream textBytes = new ByteArrayOutputStream();
   Format format;
   int written;

   final Mpeg2VideoReader reader = new Mpeg2VideoReader(new SideDataReader());

   public Mpeg2VideoReaderTest() {
      reader.createTrack((id, type) -> new TrackSink() {
         public void writeData(int length, ByteCursor data) {
            if (type == 2) {
               written += length;
            } else {
               textBytes.write(data.data, data.position, length);
            }
         }

         public void setFormat(Format f) {
            if (type == 2) {
               format = f;
            }
         }

         public void writeMetadata(long timeUs, int flags, int size, int offset, Object unused) {
            (type == 2 ? video : text).add(timeUs + " " + flags + " " + size);
         }
      }, new TrackIds(0, 1));
   }

   static byte[] bytes(int... values) {
      byte[] data = new byte[values.length];
      for (int i = 0; i < values.length; i++) {
         data[i] = (byte) values[i];
      }
      return data;
   }

   static byte[] join(byte[]... parts) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (byte[] part : parts) {
         out.writeBytes(part);
      }
      return out.toByteArray();
   }

   void feed(byte[] data) {
      ByteCursor cursor = new ByteCursor();
      cursor.reset(data.length, data);
      reader.consume(cursor);
   }

   @Test
   public void sequenceHeaderGivesTheFormat() {
      feed(join(HEADER, GOP, PICTURE));
      assertEquals(720, format.width);
      assertEquals(576, format.height);
      assertEquals(2304f / 2160f, format.pixelWidthHeightRatio, 1e-6);
      assertEquals("video/mpeg2", format.sampleMimeType);
      assertArrayEquals(HEADER, format.initializationData.get(0));
      assertEquals(40000, reader.durationUs);
   }

   @Test
   public void picturesBecomeSamplesAndASeekTimeIsTakenByTheNextPicture() {
      byte[] first = join(HEADER, GOP, PICTURE, PICTURE);
      feed(first);
      reader.onDataSeek(true, 1000000);
      feed(join(PICTURE, PICTURE));
      int firstSize = HEADER.length + GOP.length + PICTURE.length;
      assertEquals(Arrays.asList("0 1 " + firstSize, "40000 0 " + PICTURE.length, "1000000 0 " + PICTURE.length), video);
      assertEquals(first.length + 2 * PICTURE.length, written);
   }

   @Test
   public void startCodesSplitAcrossChunksGiveTheSameResult() {
      byte[] stream = join(HEADER, GOP, PICTURE, CAPTIONS, PICTURE, PICTURE);
      feed(stream);
      List<String> whole = new ArrayList<>(video);
      for (int split = 1; split < stream.length; split++) {
         Mpeg2VideoReaderTest other = new Mpeg2VideoReaderTest();
         other.feed(Arrays.copyOfRange(stream, 0, split));
         other.feed(Arrays.copyOfRange(stream, split, stream.length));
         assertEquals("split at " + split, whole, other.video);
         assertEquals("split at " + split, text, other.text);
         assertArrayEquals("split at " + split, format.initializationData.get(0), other.format.initializationData.get(0));
      }
   }

   @Test
   public void captionUserDataIsWrittenAtItsPicturesTime() {
      byte[] other = CAPTIONS.clone();
      other[4] = 'X';
      feed(join(HEADER, GOP, PICTURE, PICTURE, CAPTIONS, PICTURE, other, PICTURE));
      assertEquals(Arrays.asList("40000 1 6"), text);
      assertArrayEquals(bytes(0xFC, 0x94, 0x20, 0xFC, 0x94, 0xAE), textBytes.toByteArray());
   }

   @Test
   public void resetStartsTimesOver() {
      feed(join(HEADER, GOP, PICTURE, PICTURE, PICTURE));
      reader.reset();
      video.clear();
      feed(join(HEADER, GOP, PICTURE, PICTURE));
      assertEquals(Arrays.asList("0 1 " + (HEADER.length + GOP.length + PICTURE.length)), video);
   }
}
