package androidx;

public class NodeProviderLegacy {
   public NodeProviderLegacy(StateHolder holder) {
   }
}
