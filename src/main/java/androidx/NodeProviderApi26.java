package androidx;

public class NodeProviderApi26 {
   public NodeProviderApi26(StateHolder holder) {
   }
}
