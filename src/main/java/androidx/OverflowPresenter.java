package androidx;

public class OverflowPresenter {
   public MenuModel menu;
   public MenuPresenterCallback callback;
   public boolean overflowShowing;

   public boolean isOverflowShowing() {
      return overflowShowing;
   }
}
