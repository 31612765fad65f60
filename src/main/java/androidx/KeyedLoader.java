package androidx;

public class KeyedLoader implements DataLoader {
   public KeyedLoader(int kind, ModelCache cache) {
   }
}
