// Stand-in for the support library's Toolbar: only its menu view's presenter and its menu providers.
package androidx.appcompat.widget;

import androidx.MenuProviderEntry;
import androidx.OverflowPresenter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Not a view here, unlike Toolbar, which extends ViewGroup.
 */
public class Toolbar {
   public final MenuView menuView = new MenuView();
   public final MenuHost menuHost = new MenuHost();

   public static class MenuView {
      public OverflowPresenter presenter;
   }

   public static class MenuHost {
      public final CopyOnWriteArrayList<MenuProviderEntry> providers = new CopyOnWriteArrayList<>();
   }
}
