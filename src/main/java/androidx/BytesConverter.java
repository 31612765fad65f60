package androidx;

public interface BytesConverter {
   Object wrapBytes(byte[] bytes);

   Class getInputType();
}
