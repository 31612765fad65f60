package androidx;

public class PassThroughLoader implements DataLoader {
   public PassThroughLoader(StateHolder factory) {
   }
}
