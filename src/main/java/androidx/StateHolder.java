/*
 * Bundles many small callback, loader and factory roles into one class. The variant set by a
 * constructor picks the role, and payload holds the object that role works on. Methods that read
 * payload cast it to their role's type without checking variant, so each may be called only on an
 * instance of the matching role. Some roles keep state in payload itself, such as the four-entry
 * history behind recordEntry and matchesSuffix, or the queue shared by obtainPooled and recycle.
 * Others forward to a presenter, popup, toolbar, provider client or buffer pool held there.
 */
package androidx;

import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.Queue;

public class StateHolder implements BytesConverter, MenuPresenterCallback, AssetFetcherFactory, MenuHoverListener,
        FontStyleExtractor, ProviderQuery, DiagnosticsCallback, DataEncoder, MenuBuilderCallback, PoolFactory,
        LoaderFactory, UriFetcherFactory, ProgressListener, FinishCallback {
   // Selects which of the merged behaviours this instance provides.
   public int variant;
   /**
    * Its type depends on variant and is cast at each use.
    */
   public final Object payload;

   /**
    * Default role is variant 29, the code history.
    */
   public StateHolder() {
      this(29);
   }

   public StateHolder(int variant) {
      this.variant = variant;
      if (variant == 20) {
         payload = new ArrayDeque<>();
      } else if (variant == 24) {
         payload = new ModelCache(18, this);
      } else if (variant == 27) {
         payload = new ModelCache();
      } else if (variant == 29) {
         // The history starts as four 1s, with the oldest entry at index 0 and the newest at index
         // 3.
         payload = new int[]{1, 1, 1, 1};
      } else if (Build.VERSION.SDK_INT >= 26) {
         payload = new NodeProviderApi26(this);
      } else {
         payload = new NodeProviderLegacy(this);
      }
   }

   public StateHolder(int variant, Object payload) {
      this.variant = variant;
      this.payload = payload;
   }

   public StateHolder(NotifyingHost host) {
      // Variant 28: dispatchFinish reads the host back from payload.
      this(28, host);
   }

   public StateHolder(View view) {
      variant = 10;
      // The insets controller is chosen by API level; on 30 and up the view is also stored on it.
      if (Build.VERSION.SDK_INT >= 30) {
         InsetsControllerApi30 controller = new InsetsControllerApi30(view);
         controller.view = view;
         payload = controller;
      } else {
         payload = new InsetsControllerLegacy(view);
      }
   }

   public StateHolder(WindowInsetsController insetsController) {
      variant = 10;
      // Always builds the API 30 controller, with no view and the given platform controller.
      InsetsControllerApi30 controller = new InsetsControllerApi30(null);
      controller.controller = insetsController;
      payload = controller;
   }

   public StateHolder(TextView view) {
      variant = 15;
      Checks.notNull(view, "textView cannot be null");
      payload = new TextHelper(view);
   }

   public StateHolder(Context context, Uri uri) {
      variant = 8;
      // The unstable client is null when no provider serves the URI, which close and queryProvider
      // allow for; close must run to release it.
      payload = context.getContentResolver().acquireUnstableContentProviderClient(uri);
   }

   public StateHolder(LinkedTarget target) {
      variant = 6;
      payload = target;
   }

   // Compares the tail of the history with the given codes, ignoring the flag bits.
   public final boolean matchesSuffix(int[] suffix) {
      // Only the last suffix.length entries are compared, so the suffix may hold at most four
      // codes; an empty suffix leaves start at 4 and returns true.
      int start = ((int[]) this.payload).length - suffix.length;
      boolean matches = true;

      for (int index = start; index < ((int[]) this.payload).length; ++index) {
         int[] history = (int[]) this.payload;
         // The 0xfffffff mask keeps the low 28 bits, so history {1, 1, 5, 0xF0000007} matches
         // suffix {5, 7}.
         matches &= (history[index] & 0xfffffff) == (0xfffffff & suffix[index - start]);
      }

      return matches;
   }

   public NodeInfo findItem(int id) {
      return null;
   }

   public NodeInfo peekItem(int id) {
      return null;
   }

   public boolean onExtraCommand(int id, int action, Bundle arguments) {
      return false;
   }

   @Override
   public void onLevelChanged(int level) {
   }

   @Override
   public void onProgress(int position, float offset) {
   }

   @Override
   public void onStateChanged(int state) {
   }

   @Override
   public final AssetFetcher createAssetFetcher(AssetManager manager, String path) {
      return new AssetFetcher(manager, path, 1);
   }

   @Override
   public final Object wrapBytes(byte[] bytes) {
      return new ByteArrayInputStream(bytes);
   }

   @Override
   public final DataLoader buildLoader(LoaderRegistry registry) {
      // Variant 22 reads assets, 24 keys a ModelCache, 26 passes through, and any other variant
      // takes payload as a ModelCache.
      switch (this.variant) {
         case 22:
            return new AssetLoader((AssetManager) this.payload, this);
         case 24:
            return new KeyedLoader(1, (ModelCache) this.payload);
         case 26:
            return new PassThroughLoader(this);
         default:
            return new CachingLoader((ModelCache) this.payload);
      }
   }

   @Override
   public final boolean isEnabled(Object entry) {
      return ((FontEntry) entry).enabled;
   }

   @Override
   public final int getSize(Object entry) {
      return ((FontEntry) entry).size;
   }

   @Override
   public final Class getInputType() {
      return InputStream.class;
   }

   // The high four bits mark a flagged entry.
   public final void recordEntry(int value, boolean flagged) {
      // -268435456 is 0xF0000000, so a flagged 7 is stored as 0xF0000007.
      int entry = (flagged ? -268435456 : 0) | value;
      int[] history = (int[]) this.payload;
      int last = history[3];
      // A value equal to the newest entry, flag included, is not recorded twice.
      if (last == entry) {
         return;
      }
      // Shifts each entry one place toward index 0, dropping the oldest: {1,1,1,1} followed by 5
      // gives {1,1,1,5}.
      history[0] = history[1];
      history[1] = history[2];
      history[2] = last;
      history[3] = entry;
   }

   public final PooledEntry obtainPooled() {
      PooledEntry entry;
      // Both this and recycle lock the queue; an empty queue yields a fresh entry.
      synchronized ((Queue) this.payload) {
         entry = (PooledEntry) ((Queue) this.payload).poll();
      }
      return entry == null ? new PooledEntry() : entry;
   }

   @Override
   public final boolean isItemAllowed(MenuModel menu) {
      // The presenter's own menu is never allowed; for any other menu the presenter's callback
      // decides, and the answer is false when there is no callback.
      OverflowPresenter presenter = (OverflowPresenter) this.payload;
      boolean allowed = false;
      if (menu == presenter.menu) {
         return false;
      }
      ((SubMenuModel) menu).item.getClass();
      // This and the getClass call on the submenu's item just above throw NullPointerException
      // when either is null.
      presenter.getClass();
      MenuPresenterCallback callback = ((OverflowPresenter) this.payload).callback;
      if (callback != null) {
         allowed = callback.isItemAllowed(menu);
      }
      return allowed;
   }

   public final void recycle(PooledEntry entry) {
      synchronized ((Queue) this.payload) {
         // At most 10 entries are kept; further ones are not queued.
         if (((Queue) this.payload).size() < 10) {
            ((Queue) this.payload).offer(entry);
         }
      }
   }

   @Override
   public final void close() {
      ContentProviderClient client = (ContentProviderClient) this.payload;
      if (client != null) {
         client.release();
      }
   }

   @Override
   public final void onMenuModeChange(MenuModel menu, boolean allMenusAreClosing) {
      // A submenu change closes its whole menu tree before the callback hears of it.
      if (menu instanceof SubMenuModel) {
         menu.getRootMenu().close(false);
      }

      MenuPresenterCallback callback = ((OverflowPresenter) this.payload).callback;
      if (callback != null) {
         callback.onMenuModeChange(menu, allMenusAreClosing);
      }
   }

   /**
    * Removes only the hover actions posted with this menu as their token.
    */
   @Override
   public final void cancelPending(MenuModel menu, MenuItem item) {
      ((CascadingPopup) this.payload).handler.removeCallbacksAndMessages(menu);
   }

   @Override
   public final void postDelayedAction(MenuModel menu, MenuEntry item) {
      Handler handler = ((CascadingPopup) this.payload).handler;
      // Pending hover actions for all menus are dropped before a new one is posted.
      handler.removeCallbacksAndMessages(null);
      int size = ((CascadingPopup) this.payload).showingMenus.size();
      int index = 0;

      // Linear search among the showing popups; -1 means the menu is not showing, and nothing is
      // posted.
      while (true) {
         if (index >= size) {
            index = -1;
            break;
         }

         if (menu == ((PopupInfo) ((CascadingPopup) this.payload).showingMenus.get(index)).menu) {
            break;
         }

         ++index;
      }

      if (index == -1) {
         return;
      }

      // The popup after this menu, or null for the last: with showing menus [A, B], hovering in A
      // passes B and hovering in B passes null.
      ++index;
      PopupInfo next;
      if (index < ((CascadingPopup) this.payload).showingMenus.size()) {
         next = (PopupInfo) ((CascadingPopup) this.payload).showingMenus.get(index);
      } else {
         next = null;
      }

      HoverRunnable runnable = new HoverRunnable(this, next, item, menu, 0);
      // Runs 200 ms from now in uptime, tagged with the menu so cancelPending can withdraw it.
      long time = SystemClock.uptimeMillis() + 200L;
      ((CascadingPopup) this.payload).handler.postAtTime(runnable, menu, time);
   }

   @Override
   public final Object createCacheKey() {
      // Variant 19 builds an engine key from its JobFactory pair; every other variant gets a fresh
      // SHA-256 digest holder, and a missing algorithm is rethrown unchecked.
      switch (this.variant) {
         case 19: {
            JobFactory factory = (JobFactory) this.payload;
            return new com.bumptech.glide.load.engine.EngineKey((CacheProvider) factory.first, (InstancePool) factory.second);
         }
         default:
            try {
               return new DigestContainer(MessageDigest.getInstance("SHA-256"));
            } catch (NoSuchAlgorithmException e) {
               throw new RuntimeException(e);
            }
      }
   }

   @Override
   public final void onPanelClosed(MenuModel menu) {
      OverflowPresenter presenter = ((Toolbar) this.payload).menuView.presenter;
      // Providers prepare the menu again only while no overflow menu is showing; a null presenter
      // counts as not showing.
      if (presenter == null || !presenter.isOverflowShowing()) {
         for (MenuProviderEntry entry : ((Toolbar) this.payload).menuHost.providers) {
            entry.target.prepareMenu();
         }
      }
   }

   @Override
   public final boolean onToolbarMenuItem(MenuModel menu, MenuItem item) {
      ((Toolbar) this.payload).getClass();
      return false;
   }

   @Override
   public final void dispatchFinish() {
      NotifyingHost host = (NotifyingHost) this.payload;
      // The snapshot is taken only when a listener is set.
      if (host.listener != null) {
         host.listener.onUpdate(host.snapshot());
      }
   }

   @Override
   public final void logCompressedDiagnostic() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   @Override
   public final void reportResult(int code, Object extra) {
      String message;
      // Code 9 and any unlisted code map to an empty message, which is still logged.
      switch (code) {
         case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
         case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
         default:
            message = "";
            break;
      }

      // Codes 6, 7 and 8 are logged as errors with extra as the Throwable, so extra must then be a
      // Throwable or null; after logging, every code becomes the receiver's result code.
      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", message);
      } else {
         Log.e("ProfileInstaller", message, (Throwable) extra);
      }

      ((ProfileInstallReceiver) this.payload).setResultCode(code);
   }

   @Override
   public final boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
      InputStream input = (InputStream) data;
      // Borrows a 65536-byte buffer from the pool in payload; the finally block returns it on
      // every path.
      byte[] buffer = (byte[]) ((BufferPool) this.payload).get(65536, byte[].class);
      boolean success = false;
      OutputStream output = null;

      try {
         output = new FileOutputStream(file);
         while (true) {
            // Copies until read returns -1; the input stream is left open for the caller.
            int read = input.read(buffer);
            if (read == -1) {
               break;
            }

            output.write(buffer, 0, read);
         }

         // success is set only after close returns, so a failure while closing also yields false.
         output.close();
         success = true;
      } catch (IOException e) {
         // Failures are only logged at DEBUG level when loggable; the method then returns false.
         if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
            Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
         }
      } finally {
         if (output != null) {
            try {
               output.close();
            } catch (IOException ignored) {
            }
         }

         ((BufferPool) this.payload).put(buffer);
      }

      return success;
   }

   @Override
   public final Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
      ContentProviderClient client = (ContentProviderClient) this.payload;
      // Returns null when no client was acquired or the remote call fails.
      if (client == null) {
         return null;
      }

      try {
         // The selection is fixed as "query = ?", so selectionArgs must supply its one value.
         return client.query(uri, projection, "query = ?", selectionArgs, null, null);
      } catch (RemoteException e) {
         Log.w("FontsProvider", "Unable to query the content provider", e);
         return null;
      }
   }

   @Override
   public final Fetcher openUri(Uri uri) {
      return new UriFetcher((ContentResolver) this.payload, uri, 1);
   }
}
