package androidx;

public interface FontStyleExtractor {
   boolean isEnabled(Object entry);

   int getSize(Object entry);
}
