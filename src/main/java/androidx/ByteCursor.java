package androidx;

public class ByteCursor {
   public byte[] data = new byte[0];
   public int position;
   public int limit;

   public int remaining() {
      return limit - position;
   }

   public void reset(int length, byte[] data) {
      this.data = data;
      position = 0;
      limit = length;
   }
}
