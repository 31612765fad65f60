package androidx;

public class SubMenuModel extends MenuModel {
   public final MenuModel parent;
   public final Object item;

   public SubMenuModel(MenuModel parent, Object item) {
      this.parent = parent;
      this.item = item;
   }

   @Override
   public MenuModel getRootMenu() {
      return parent.getRootMenu();
   }
}
