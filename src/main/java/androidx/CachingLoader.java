package androidx;

public class CachingLoader implements DataLoader {
   public CachingLoader(ModelCache cache) {
   }
}
