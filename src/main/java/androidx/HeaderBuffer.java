package androidx;

import java.util.Arrays;

public class HeaderBuffer {
   public static final byte[] START_CODE = {0, 0, 1};
   public byte[] data;
   public boolean filling;
   public int length;
   public int extensionPosition;

   public void append(byte[] source, int from, int to) {
      if (!filling) {
         return;
      }
      int count = to - from;
      if (data.length < length + count) {
         data = Arrays.copyOf(data, (length + count) * 2);
      }
      System.arraycopy(source, from, data, length, count);
      length += count;
   }
}
