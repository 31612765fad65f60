package androidx;

// The update check's state: its install listener and the store's update manager.
public final class fW {
   public eO C;
   public NV s;
}
