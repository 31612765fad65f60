package androidx;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StateHolderTest {
   @Rule
   public TemporaryFolder folder = new TemporaryFolder();
   private final Application app = RuntimeEnvironment.getApplication();

   @Test
   public void historyKeepsTheNewestFourAndIgnoresFlagsWhenMatching() {
      StateHolder history = new StateHolder();
      history.recordEntry(2, false);
      history.recordEntry(3, true);
      history.recordEntry(3, true);
      history.recordEntry(4, false);
      history.recordEntry(5, false);
      history.recordEntry(5, false);
      assertArrayEquals(new int[] {2, 0xF0000003, 4, 5}, (int[]) history.payload);
      assertTrue(history.matchesSuffix(new int[] {3, 4, 5}));
      assertFalse(history.matchesSuffix(new int[] {2, 4, 5}));
   }

   @Test
   public void poolRecyclesAtMostTenEntries() {
      StateHolder pool = new StateHolder(20);
      PooledEntry entry = pool.obtainPooled();
      pool.recycle(entry);
      assertSame(entry, pool.obtainPooled());
      for (int i = 0; i < 11; i++) {
         pool.recycle(new PooledEntry());
      }
      assertEquals(10, ((java.util.Queue) pool.payload).size());
   }

   @Test
   public void encoderCopiesTheStreamAndReturnsItsBuffer() throws IOException {
      BufferPool buffers = new BufferPool();
      StateHolder encoder = new StateHolder(0, buffers);
      File file = folder.newFile();
      assertTrue(encoder.writeStreamToFile(new ByteArrayInputStream(new byte[] {1, 2, 3}), file, null));
      assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(file.toPath()));
      assertEquals(1, buffers.arrays.size());
      assertFalse(encoder.writeStreamToFile(new ByteArrayInputStream(new byte[1]), folder.newFolder(), null));
      assertEquals(65536, ((byte[]) buffers.arrays.get(0)).length);
      assertEquals(1, buffers.arrays.size());
   }

   public static class FontProvider extends ContentProvider {
      static String selection;
      static String[] args;

      public boolean onCreate() {
         return true;
      }

      public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
         FontProvider.selection = selection;
         FontProvider.args = args;
         return new MatrixCursor(new String[] {"file_id"});
      }

      public String getType(Uri uri) {
         return null;
      }

      public Uri insert(Uri uri, ContentValues values) {
         return null;
      }

      public int delete(Uri uri, String selection, String[] args) {
         return 0;
      }

      public int update(Uri uri, ContentValues values, String selection, String[] args) {
         return 0;
      }
   }

   @Test
   public void fontProviderIsQueriedWithTheArgsAndReleased() {
      Robolectric.setupContentProvider(FontProvider.class, "fonts");
      Uri uri = Uri.parse("content://fonts/file");
      StateHolder fonts = new StateHolder(app, uri);
      Cursor cursor = fonts.queryProvider(uri, null, new String[] {"Roboto"});
      assertTrue(cursor instanceof MatrixCursor);
      cursor.close();
      assertEquals("query = ?", FontProvider.selection);
      assertArrayEquals(new String[] {"Roboto"}, FontProvider.args);
      fonts.close();
      assertTrue(shadowOf((ContentProviderClient) fonts.payload).isReleased());
      assertNull(new StateHolder(app, Uri.parse("content://none/file")).queryProvider(uri, null, null));

      FontEntry entry = new FontEntry();
      entry.enabled = true;
      entry.size = 12;
      assertTrue(fonts.isEnabled(entry));
      assertEquals(12, fonts.getSize(entry));
   }

   @Test
   public void diagnosticsAreLoggedAndBecomeTheResultCode() {
      IOException failure = new IOException("disk");
      ProfileInstallReceiver receiver = new ProfileInstallReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            new StateHolder(0, this).reportResult(intent.getIntExtra("code", 0), failure);
         }
      };
      app.registerReceiver(receiver, new IntentFilter("install"), Context.RECEIVER_EXPORTED);
      int[] result = new int[1];
      BroadcastReceiver last = new BroadcastReceiver() {
         @Override
         public void onReceive(Context context, Intent intent) {
            result[0] = getResultCode();
         }
      };
      for (int code : new int[] {1, 7}) {
         app.sendOrderedBroadcast(new Intent("install").putExtra("code", code), null, last, null, 0, null, null);
         shadowOf(Looper.getMainLooper()).idle();
         assertEquals(code, result[0]);
      }
      List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ProfileInstaller");
      assertEquals(Log.DEBUG, logs.get(0).type);
      assertEquals("RESULT_INSTALL_SUCCESS", logs.get(0).msg);
      assertEquals(Log.ERROR, logs.get(1).type);
      assertEquals("RESULT_IO_EXCEPTION", logs.get(1).msg);
      assertSame(failure, logs.get(1).throwable);
   }

   @Test
   public void menuCallbacksGuardTheRootCloseItAndPrepareProviders() {
      MenuModel root = new MenuModel();
      SubMenuModel sub = new SubMenuModel(root, "item");
      List<MenuModel> told = new ArrayList<>();
      OverflowPresenter presenter = new OverflowPresenter();
      presenter.menu = root;
      presenter.callback = new MenuPresenterCallback() {
         public boolean isItemAllowed(MenuModel menu) {
            return true;
         }

         public void onMenuModeChange(MenuModel menu, boolean allMenusAreClosing) {
            told.add(menu);
         }
      };
      StateHolder callbacks = new StateHolder(0, presenter);
      assertFalse(callbacks.isItemAllowed(root));
      assertTrue(callbacks.isItemAllowed(sub));
      callbacks.onMenuModeChange(sub, false);
      assertTrue(root.closed);
      assertEquals(Arrays.asList(sub), told);

      Toolbar toolbar = new Toolbar();
      MenuProviderEntry provider = new MenuProviderEntry();
      provider.target = new MenuModel();
      toolbar.menuHost.providers.add(provider);
      toolbar.menuView.presenter = presenter;
      presenter.overflowShowing = true;
      new StateHolder(0, toolbar).onPanelClosed(root);
      assertFalse(provider.target.prepared);
      presenter.overflowShowing = false;
      new StateHolder(0, toolbar).onPanelClosed(root);
      assertTrue(provider.target.prepared);
   }

   @Test
   public void hoverClosesTheNextPopupAfter200MsUnlessCancelled() {
      CascadingPopup popup = new CascadingPopup();
      popup.handler = new Handler(Looper.getMainLooper());
      PopupInfo first = new PopupInfo();
      first.menu = new MenuModel();
      PopupInfo next = new PopupInfo();
      next.menu = new MenuModel();
      popup.showingMenus.addAll(Arrays.asList(first, next));
      StateHolder hover = new StateHolder(0, popup);

      hover.postDelayedAction(new MenuModel(), new MenuEntry());
      assertFalse(popup.handler.hasMessages(0));
      hover.postDelayedAction(first.menu, new MenuEntry());
      hover.cancelPending(first.menu, null);
      assertFalse(popup.handler.hasMessages(0, first.menu));
      hover.postDelayedAction(first.menu, new MenuEntry());
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
      assertFalse(next.menu.closed);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
      assertTrue(next.menu.closed);
   }

   @Test
   public void factoriesBuildKeysLoadersStreamsAndSnapshots() throws Exception {
      JobFactory jobs = new JobFactory();
      assertTrue(new StateHolder(19, jobs).createCacheKey() instanceof com.bumptech.glide.load.engine.EngineKey);
      assertEquals("SHA-256", ((DigestContainer) new StateHolder(20).createCacheKey()).digest.getAlgorithm());
      assertTrue(new StateHolder(22, app.getAssets()).buildLoader(null) instanceof AssetLoader);
      assertTrue(new StateHolder(24).buildLoader(null) instanceof KeyedLoader);
      assertTrue(new StateHolder(26, null).buildLoader(null) instanceof PassThroughLoader);
      assertTrue(new StateHolder(27).buildLoader(null) instanceof CachingLoader);
      assertEquals(7, ((InputStream) new StateHolder().wrapBytes(new byte[] {7})).read());

      NotifyingHost host = new NotifyingHost();
      host.items.add("a");
      new StateHolder(host).dispatchFinish();
      List<Object> seen = new ArrayList<>();
      host.listener = seen::add;
      new StateHolder(host).dispatchFinish();
      assertEquals(Arrays.asList(Arrays.asList("a")), seen);
      assertNotSame(host.items, seen.get(0));
   }
}
