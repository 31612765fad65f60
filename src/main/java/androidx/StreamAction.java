package androidx;

public abstract class StreamAction {
   public abstract void rejectStream(StreamHandle stream);
}
