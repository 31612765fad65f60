package androidx;

public final class HoverRunnable implements Runnable {
   public final PopupInfo next;

   public HoverRunnable(StateHolder owner, PopupInfo next, MenuEntry item, MenuModel menu, int kind) {
      this.next = next;
   }

   @Override
   public final void run() {
      if (next != null) {
         next.menu.close(true);
      }
   }
}
