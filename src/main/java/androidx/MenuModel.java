package androidx;

public class MenuModel {
   public boolean closed;
   public boolean prepared;

   public MenuModel getRootMenu() {
      return this;
   }

   public void close(boolean allMenusAreClosing) {
      closed = true;
   }

   public void prepareMenu() {
      prepared = true;
   }
}
