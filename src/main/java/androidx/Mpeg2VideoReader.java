/*
 * Parses an MPEG-2 video elementary stream that arrives in arbitrary chunks, building the track
 * format from the sequence header and cutting the stream into timed samples. consume writes each
 * whole chunk to the output track first, then walks the start codes in it. prefixFlags carries a
 * partial start-code prefix across chunks, so a code can be found at a negative offset. Until the
 * format is sent, header bytes gather in sequenceHeader; with a side-data reader, user-data units
 * gather in userDataBuffer and go to that reader with the current frame time. createTrack must run
 * before consume, which writes to output.
 */
package androidx;

import android.util.Pair;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements StreamReader {
   /**
    * Frame rates indexed by the sequence header's frame rate code minus one, so code 4 maps to
    * index 3, 29.97 fps.
    */
   public static final double[] FRAME_RATES = {23.976023976023978, 24.0, 25.0, 29.97002997002997, 30.0, 50.0,
         59.94005994005994, 60.0};
   public long bytesRead;
   public boolean formatSent;
   public long frameTimeUs;
   public boolean hasStarted;
   public boolean isKeyframe;
   /**
    * True when the last frame boundary was a picture code rather than a sequence header; only then
    * does the next boundary close the sample.
    */
   public boolean isPictureStart;
   public String language;
   /**
    * Value of bytesRead at which the current sample began.
    */
   public long lastFrameStart;
   /**
    * Seek time for the next sample; -9223372036854775807 (Long.MIN_VALUE + 1) means none is
    * pending.
    */
   public long pendingTimestamp;
   /**
    * Lets findStartCode remember a prefix cut off at the end of one chunk.
    */
   public final boolean[] prefixFlags;
   public TrackSink output;
   public final ByteCursor scratchBuffer;
   public final HeaderBuffer sequenceHeader;
   public final SideDataReader sideDataReader;
   /**
    * Per-frame duration in microseconds from the sequence header, added to frameTimeUs when no
    * seek time is pending.
    */
   public long durationUs;
   public final UnitBuffer userDataBuffer;

   public Mpeg2VideoReader(SideDataReader sideDataReader) {
      this.sideDataReader = sideDataReader;
      this.prefixFlags = new boolean[4];
      HeaderBuffer header = new HeaderBuffer();
      header.data = new byte[128];
      this.sequenceHeader = header;
      // The user-data buffer and scratch cursor exist only with a side-data reader, and every use
      // sits behind the same null check.
      if (sideDataReader != null) {
         this.userDataBuffer = new UnitBuffer(178);
         this.scratchBuffer = new ByteCursor();
      } else {
         this.userDataBuffer = null;
         this.scratchBuffer = null;
      }
   }

   @Override
   public final void reset() {
      // formatSent stays set, so a format already sent is not rebuilt after a reset.
      NalUnits.clearPrefixFlags(prefixFlags);
      HeaderBuffer header = this.sequenceHeader;
      header.filling = false;
      header.length = 0;
      header.extensionPosition = 0;
      if (sideDataReader != null) {
         userDataBuffer.reset();
      }
      bytesRead = 0L;
      hasStarted = false;
   }

   // Scans for start codes, emitting the format from the sequence header and one sample per picture.
   @Override
   public final void consume(ByteCursor cursor) {
      int offset = cursor.position;
      int limit = cursor.limit;
      byte[] data = cursor.data;
      // Because the whole chunk is counted first, bytesRead already runs to the chunk's end at
      // each start code, and sizes below subtract the bytes past the code.
      bytesRead += cursor.remaining();
      this.output.writeData(cursor.remaining(), cursor);
      while (true) {
         int startCodeOffset = NalUnits.findStartCode(data, offset, limit, prefixFlags);
         SideDataReader sideDataReader = this.sideDataReader;
         HeaderBuffer header = this.sequenceHeader;
         UnitBuffer userData = this.userDataBuffer;
         // No further start code: keep the chunk's tail for any header or user-data unit still
         // open, then wait for more data.
         if (startCodeOffset == limit) {
            if (!this.formatSent) {
               header.append(data, offset, limit);
            }
            if (sideDataReader != null) {
               userData.append(data, offset, limit);
            }
            return;
         }
         byte[] currentData = cursor.data;
         // nextOffset indexes the value byte and becomes the next search position, so that byte
         // and what follows are copied on the next pass.
         int nextOffset = startCodeOffset + 3;
         int startCodeValue = currentData[nextOffset] & 0xff;
         int lengthToStartCode = startCodeOffset - offset;
         if (!this.formatSent) {
            if (lengthToStartCode > 0) {
               header.append(data, offset, startCodeOffset);
            }
            // A negative lengthToStartCode means part of this prefix was appended with the
            // previous chunk; those bytes are trimmed from the header length below.
            int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
            if (header.filling) {
               int headerLength = header.length - bytesAlreadyPassed;
               header.length = headerLength;
               // The header ends at the next start code, unless that code is an extension (181)
               // directly after the sequence header; then the extension is kept too.
               if (header.extensionPosition != 0 || startCodeValue != 181) {
                  header.filling = false;
                  String formatId = this.language;
                  byte[] csd = Arrays.copyOf(header.data, headerLength);
                  // csd[0..3] hold the three START_CODE bytes and the value byte, so the 12-bit
                  // sizes start at csd[4]: bytes 0x2D 0x01 0xE0 give width 0x2D0 = 720 and height
                  // 0x1E0 = 480.
                  int firstByte = csd[4] & 0xff;
                  byte secondByte = csd[5];
                  int thirdByte = csd[6] & 0xff;
                  int width = firstByte << 4 | (secondByte & 0xff) >> 4;
                  int height = (secondByte & 0xf) << 8 | thirdByte;
                  int aspectRatioCode = (csd[7] & 0xf0) >> 4;
                  float pixelRatio;
                  float scaledHeight;
                  int scaledWidth;
                  // Codes 2, 3 and 4 turn a display aspect into a pixel ratio; for 720x480 with
                  // code 2, 480*4 / (720*3) = 1920/2160, about 0.889. Other codes give 1.
                  if (aspectRatioCode != 2) {
                     if (aspectRatioCode != 3) {
                        if (aspectRatioCode != 4) {
                           pixelRatio = 1.0F;
                        } else {
                           scaledHeight = height * 121;
                           scaledWidth = width * 100;
                           pixelRatio = scaledHeight / scaledWidth;
                        }
                     } else {
                        scaledHeight = height * 16;
                        scaledWidth = width * 9;
                        pixelRatio = scaledHeight / scaledWidth;
                     }
                  } else {
                     scaledHeight = height * 4;
                     scaledWidth = width * 3;
                     pixelRatio = scaledHeight / scaledWidth;
                  }
                  Format format = Format.create(formatId, "video/mpeg2", null, -1, width, height,
                        Collections.singletonList(csd), -1, pixelRatio, null, -1, null, null);
                  // Codes 0 and 9 to 15 fall outside FRAME_RATES and leave the frame duration at
                  // 0.
                  int frameRateCode = (csd[7] & 0xf) - 1;
                  long frameDuration;
                  if (frameRateCode >= 0 && frameRateCode < 8) {
                     double frameRate = FRAME_RATES[frameRateCode];
                     // The byte nine past extensionPosition gives n (bits 5-6) and d (bits 0-4),
                     // and the rate is scaled by (n+1)/(d+1); n=1, d=0 doubles 29.97 to 59.94.
                     byte extension = csd[header.extensionPosition + 9];
                     int extensionN = (extension & 0x60) >> 5;
                     int extensionD = extension & 0x1f;
                     if (extensionN != extensionD) {
                        extensionD++;
                        frameRate *= (extensionN + 1.0) / extensionD;
                     }
                     // For 29.97 fps, 1E06 / 29.97003 = 33366.67, truncated to 33366 us; at 59.94
                     // fps it is 16683 us.
                     frameDuration = (long) (1E06 / frameRate);
                  } else {
                     frameDuration = 0L;
                  }
                  Pair<Format, Long> pair = Pair.create(format, frameDuration);
                  this.output.setFormat(pair.first);
                  this.durationUs = pair.second;
                  this.formatSent = true;
               } else {
                  // Records where the extension begins, then keeps filling.
                  header.extensionPosition = headerLength;
                  header.append(HeaderBuffer.START_CODE, 0, 3);
               }
            } else {
               // Only a sequence header code (179) starts collection; the value byte follows on
               // the next pass.
               if (startCodeValue == 179) {
                  header.filling = true;
               }
               header.append(HeaderBuffer.START_CODE, 0, 3);
            }
         }
         if (sideDataReader != null) {
            int bytesAlreadyPassed;
            if (lengthToStartCode > 0) {
               userData.append(data, offset, startCodeOffset);
               bytesAlreadyPassed = 0;
            } else {
               bytesAlreadyPassed = -lengthToStartCode;
            }
            // When finish returns true, the collected unit is unescaped and read through
            // scratchBuffer, up to the length unescape returns, with the current frameTimeUs.
            if (userData.finish(bytesAlreadyPassed)) {
               byte[] unitData = (byte[]) userData.data;
               int unescapedLength = NalUnits.unescape(userData.length, unitData);
               byte[] unescapedData = (byte[]) userData.data;
               ByteCursor scratch = this.scratchBuffer;
               scratch.reset(unescapedLength, unescapedData);
               sideDataReader.consume(frameTimeUs, scratch);
            }
            // Only user data units (178, 0xB2) are collected for the side-data reader. At offset -3 the
            // whole prefix, its 01 included, lay in the previous chunk.
            if (startCodeValue == 178 && (startCodeOffset < -2 || cursor.data[startCodeOffset + 2] == 1)) {
               userData.start(startCodeValue);
            }
         }
         // Picture (0) and sequence header (179) codes are frame boundaries; a group-of-pictures
         // code (184) marks the sample being built as a keyframe.
         if (startCodeValue != 0 && startCodeValue != 179) {
            if (startCodeValue == 184) {
               this.isKeyframe = true;
            }
         } else {
            // Bytes from this start code to the chunk's end belong to the next sample.
            int bytesPastStartCode = limit - startCodeOffset;
            if (this.hasStarted && isPictureStart && this.formatSent) {
               int flags = this.isKeyframe ? 1 : 0;
               // Example: lastFrameStart 1000, bytesRead 5000, a code at 200 in a chunk ending at
               // 500. bytesPastStartCode is 300, the size is 5000 - 1000 - 300 = 3700, and the
               // next sample starts at 4700.
               int size = (int) (bytesRead - this.lastFrameStart) - bytesPastStartCode;
               this.output.writeMetadata(frameTimeUs, flags, size, bytesPastStartCode, null);
            }
            boolean started = this.hasStarted;
            // A new sample opens on the first boundary or after a picture, so a picture straight
            // after a sequence header joins that header's sample.
            if (!started || isPictureStart) {
               this.lastFrameStart = bytesRead - bytesPastStartCode;
               long pending = this.pendingTimestamp;
               // The pending seek time wins; otherwise the previous time plus durationUs is used,
               // or 0 for the very first sample.
               frameTimeUs = pending != -9223372036854775807L ? pending : started ? frameTimeUs + this.durationUs : 0L;
               this.isKeyframe = false;
               this.pendingTimestamp = -9223372036854775807L;
               this.hasStarted = true;
            }
            isPictureStart = startCodeValue == 0;
         }
         offset = nextOffset;
      }
   }

   @Override
   public final void createTrack(ExtractorSink sink, TrackIds ids) {
      // The ids are generated and checked before formatId and trackId are read; formatId is kept
      // in language for the Format built later.
      ids.generateNewId();
      ids.checkInitialized();
      language = ids.formatId;
      ids.checkInitialized();
      output = sink.track(ids.trackId, 2);
      SideDataReader reader = this.sideDataReader;
      if (reader != null) {
         reader.createTracks(sink, ids);
      }
   }

   @Override
   public final void onDataSeek(boolean dataAlignment, long timeUs) {
      // Used as the timestamp of the next sample that opens, then cleared.
      this.pendingTimestamp = timeUs;
   }

   @Override
   public final void onFinish() {
   }
}
