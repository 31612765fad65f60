package androidx;

import android.view.MenuItem;

public interface MenuBuilderCallback {
   void onPanelClosed(MenuModel menu);

   boolean onToolbarMenuItem(MenuModel menu, MenuItem item);
}
