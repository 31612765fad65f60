package androidx;

// The update check's state: its install listener and the store's update manager.
public final class UpdateCheck {
   public InstallStateListener installListener;
   public UpdateManager updateManager;
}
