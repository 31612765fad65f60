package androidx;

public class PopupInfo {
   public MenuModel menu;
}
