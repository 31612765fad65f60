package androidx;

public class FontEntry {
   public boolean enabled;
   public int size;
}
