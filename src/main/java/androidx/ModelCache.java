package androidx;

public class ModelCache {
   public ModelCache() {
   }

   public ModelCache(int size, StateHolder owner) {
   }
}
