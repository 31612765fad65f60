package androidx;

import android.view.MenuItem;

public interface MenuHoverListener {
   void cancelPending(MenuModel menu, MenuItem item);

   void postDelayedAction(MenuModel menu, MenuEntry item);
}
