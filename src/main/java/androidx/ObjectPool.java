package androidx;

public class ObjectPool {
   public ObjectPool(int capacity) {
   }
}
