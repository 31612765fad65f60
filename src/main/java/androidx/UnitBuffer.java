package androidx;

// A unit is open while filling; it keeps its 00 00 01 prefix, and the type byte comes with the next append.
public class UnitBuffer extends HeaderBuffer {
   public final int unitType;

   public UnitBuffer(int unitType) {
      this.unitType = unitType;
      data = new byte[128];
   }

   public void reset() {
      filling = false;
      length = 0;
   }

   public void start(int type) {
      if (type == unitType) {
         System.arraycopy(START_CODE, 0, data, 0, 3);
         length = 3;
         filling = true;
      }
   }

   public boolean finish(int bytesToDrop) {
      if (!filling) {
         return false;
      }
      length -= bytesToDrop;
      filling = false;
      return true;
   }
}
