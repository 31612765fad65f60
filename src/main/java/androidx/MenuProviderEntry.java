package androidx;

public class MenuProviderEntry {
   public MenuModel target;
}
