// Stand-in for the media library's Format: keeps the values a reader hands to its track.
package com.google.android.exoplayer2;

import java.util.List;

public final class Format {
   public final String id;
   public final String sampleMimeType;
   public final String codecs;
   public final int bitrate;
   public final int width;
   public final int height;
   public final List<byte[]> initializationData;
   public final int rotationDegrees;
   public final float pixelWidthHeightRatio;
   public final byte[] projectionData;
   public final int stereoMode;
   public final Object colorInfo;
   public final Object drmInitData;

   private Format(String id, String sampleMimeType, String codecs, int bitrate, int width, int height,
         List<byte[]> initializationData, int rotationDegrees, float pixelWidthHeightRatio, byte[] projectionData,
         int stereoMode, Object colorInfo, Object drmInitData) {
      this.id = id;
      this.sampleMimeType = sampleMimeType;
      this.codecs = codecs;
      this.bitrate = bitrate;
      this.width = width;
      this.height = height;
      this.initializationData = initializationData;
      this.rotationDegrees = rotationDegrees;
      this.pixelWidthHeightRatio = pixelWidthHeightRatio;
      this.projectionData = projectionData;
      this.stereoMode = stereoMode;
      this.colorInfo = colorInfo;
      this.drmInitData = drmInitData;
   }

   public static Format n(String id, String sampleMimeType, String codecs, int bitrate, int width, int height,
         List<byte[]> initializationData, int rotationDegrees, float pixelWidthHeightRatio, byte[] projectionData,
         int stereoMode, Object colorInfo, Object drmInitData) {
      return new Format(id, sampleMimeType, codecs, bitrate, width, height, initializationData, rotationDegrees,
            pixelWidthHeightRatio, projectionData, stereoMode, colorInfo, drmInitData);
   }
}
