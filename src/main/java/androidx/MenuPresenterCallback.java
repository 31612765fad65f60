package androidx;

public interface MenuPresenterCallback {
   boolean isItemAllowed(MenuModel menu);

   void onMenuModeChange(MenuModel menu, boolean allMenusAreClosing);
}
