package androidx;

public class TrackIds {
   public final int firstId;
   public final int step;
   public int trackId = Integer.MIN_VALUE;
   public String formatId;

   public TrackIds(int firstId, int step) {
      this.firstId = firstId;
      this.step = step;
   }

   public void generateNewId() {
      trackId = trackId == Integer.MIN_VALUE ? firstId : trackId + step;
      formatId = String.valueOf(trackId);
   }

   public void checkInitialized() {
      if (trackId == Integer.MIN_VALUE) {
         throw new IllegalStateException("generateNewId() must be called before reading the id");
      }
   }
}
