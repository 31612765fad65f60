// Stand-in for the media library's Format: keeps the values of a reader's format that its track reads.
package com.google.android.exoplayer2;

import java.util.List;

public final class Format {
   public final String sampleMimeType;
   public final int width;
   public final int height;
   public final List<byte[]> initializationData;
   public final float pixelWidthHeightRatio;

   private Format(String sampleMimeType, int width, int height, List<byte[]> initializationData,
         float pixelWidthHeightRatio) {
      this.sampleMimeType = sampleMimeType;
      this.width = width;
      this.height = height;
      this.initializationData = initializationData;
      this.pixelWidthHeightRatio = pixelWidthHeightRatio;
   }

   /**
    * Keeps only five values; id, codecs, bitrate, rotation, projection, stereo mode, colour and
    * DRM data are dropped, unlike ExoPlayer.
    */
   public static Format create(String id, String sampleMimeType, String codecs, int bitrate, int width, int height,
         List<byte[]> initializationData, int rotationDegrees, float pixelWidthHeightRatio, byte[] projectionData,
         int stereoMode, Object colorInfo, Object drmInitData) {
      return new Format(sampleMimeType, width, height, initializationData, pixelWidthHeightRatio);
   }
}
