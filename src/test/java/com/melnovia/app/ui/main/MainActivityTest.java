/*
 * Drives MainActivity under Robolectric through its stream, error and retry path, its
 * memory-dependent background, its update and remote-config checks, the full-screen hand-off and
 * its connectivity receiver. Each test marks the stream as playable with ShadowMediaPlayer before
 * building the activity, or leaves it unmarked to force the failure path. It then runs the main
 * looper so posted work lands before the asserts. Update state lives in plain static fields, so it
 * is cleared before every test.
 */
package com.melnovia.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.DefaultApp;
import androidx.RemoteConfig;
import androidx.RemoteConfigComponent;
import androidx.UpdateComponentHolder;
import androidx.UpdateService;

import com.melnovia.app.R;
import com.melnovia.app.ui.video.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String url = app.getString(R.string.streaming);

    /**
     * These static fields stay set across tests run in one JVM, so an update offered in one test
     * would otherwise leak into the next.
     */
    @Before
    public void clearStore() {
        UpdateComponentHolder.component = null;
        UpdateService.updateOffered = false;
    }

    /**
     * Registers the stream URL with a 60-second duration and no preparation delay; tests that skip
     * this see the stream fail.
     */
    private void streamPlays() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * setup() takes the activity through create, start, resume and visible; the idle afterwards
     * delivers what those steps posted to the main looper.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startPlaysTheStreamAndHidesTheError() {
        streamPlays();
        MainActivity activity = start();
        assertTrue(activity.streamView.player.isPlaying());
        assertEquals(View.GONE, activity.errorText.getVisibility());
        assertEquals(View.GONE, activity.retryButton.getVisibility());
    }

    @Test
    public void failedStreamShowsTheErrorAndRetryPlaysItAgain() {
        // No media is registered here, so the player fails and both the error text and the retry
        // button must show.
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
        assertFalse(activity.errorText.getText().toString().isEmpty());
        assertEquals(View.VISIBLE, activity.retryButton.getVisibility());

        // Registering the URL only now means the retry has to go back to the source for playback
        // to succeed.
        streamPlays();
        activity.retryButton.performClick();
        idle();
        assertTrue(activity.streamView.player.isPlaying());
        assertEquals(View.GONE, activity.errorText.getVisibility());
        assertEquals(View.GONE, activity.retryButton.getVisibility());
    }

    @Test
    public void smallMemoryShowsTheStaticBackground() {
        streamPlays();
        // No memory is configured and no idle runs here: the shadow ActivityManager's default
        // memory info is enough to send the activity to the static bitmap background.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertEquals(View.GONE, activity.videoView.getVisibility());
        assertTrue(activity.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        controller.destroy();
    }

    @Test
    public void largeMemoryLoopsTheMutedVideoAndFallsBackOnFailure() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 × 1,073,741,824 = 4,294,967,296 bytes, set as total memory so the activity
        // picks the looping video.
        memory.totalMem = 4L << 30;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // A provider that answers every data source with a 1000 ms duration makes the background
        // video playable whatever its path.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowMediaPlayer background = shadowOf(activity.videoView.mediaPlayer);
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        assertTrue(activity.videoView.mediaPlayer.isLooping());
        // A left volume of 0 is how the test sees that the video is muted.
        assertEquals(0f, background.getLeftVolume(), 0f);
        // Playback is checked only after the test hands the view's own holder to surfaceCreated.
        activity.videoView.surfaceCreated(activity.videoView.getHolder());
        assertTrue(activity.videoView.mediaPlayer.isPlaying());
        assertFalse(activity.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
        controller.destroy();

        // Memory stays large, so the second activity tries the video again; with the provider
        // dropped the video has no media info, fails, and the window falls back to the bitmap
        // background.
        ShadowMediaPlayer.resetStaticState();
        MainActivity failed = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(failed.getWindow().getDecorView().getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void updateCheckFailsWithoutTheStore() {
        streamPlays();
        MainActivity activity = start();
        // The store package is not installed in this test, so the update check is expected to fail
        // and log onError(-9) under PlayCore, start no activity, and leave the stream playing.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(log -> log.msg.contains("onError(-9)")));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(activity.streamView.player.isPlaying());
    }

    @Test
    public void offeredUpdateStartsTheFlowAndItsResultRecreates() {
        // Installing a package named UpdateService.STORE and setting updateOffered lets the check
        // succeed. The activity then launches the update flow for result with request code 101,
        // aimed at that package.
        PackageInfo store = new PackageInfo();
        store.packageName = UpdateService.STORE;
        shadowOf(app.getPackageManager()).installPackage(store);
        UpdateService.updateOffered = true;
        MainActivity activity = start();
        ShadowActivity.IntentForResult flow = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, flow.requestCode);
        assertEquals(UpdateService.STORE, flow.intent.getPackage());

        // Result 0 is Activity.RESULT_CANCELED and leaves the activity alive; -1 is RESULT_OK and
        // makes it recreate, which destroys this instance.
        activity.onActivityResult(101, 0, null);
        idle();
        assertFalse(activity.isDestroyed());
        activity.onActivityResult(101, -1, null);
        idle();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void remoteConfigGetsDefaultsSettingsAndFetchResult() throws Exception {
        streamPlays();
        // DefaultApp caches one instance per application and RemoteConfigComponent one config per
        // namespace, so this is the same object the activity later uses under "firebase".
        RemoteConfig config = DefaultApp.getInstance().get(RemoteConfigComponent.class).get("firebase");
        // With nothing active yet, publishing any value makes fetchAndActivate report true, which
        // the activity logs as "updated: true".
        config.published.put("streaming_enabled", "false");
        start();
        // The defaults must hold exactly these two keys. The settings must give a 60-second fetch
        // timeout and no minimum interval between fetches.
        assertEquals("true", config.defaultsCache.defaults.values.getString("streaming_enabled"));
        assertEquals("1", config.defaultsCache.defaults.values.getString("update_check_days"));
        assertEquals(2, config.defaultsCache.defaults.values.length());
        assertEquals(60L, config.settings.fetchTimeoutSeconds);
        assertEquals(0L, config.settings.minimumFetchIntervalSeconds);
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.endsWith("updated: true")));
    }

    @Test
    public void tapOpensFullScreenAndItsResultResumesTheStream() {
        streamPlays();
        MainActivity activity = start();
        // Tapping pauses the inline stream before the full-screen VideoActivity opens with request
        // code 99.
        activity.streamArea.performClick();
        assertFalse(activity.streamView.player.isPlaying());
        ShadowActivity.IntentForResult full = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(99, full.requestCode);
        assertEquals(VideoActivity.class.getName(), full.intent.getComponent().getClassName());

        // -1 is Activity.RESULT_OK; once the looper runs, that result from the full-screen screen
        // resumes the inline player.
        activity.onActivityResult(99, -1, null);
        idle();
        assertTrue(activity.streamView.player.isPlaying());
    }

    @Test
    public void connectivityReceiverResumesTheStreamWhileStarted() {
        streamPlays();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // setup() must have registered connectivityReceiver on the application for
        // CONNECTIVITY_ACTION.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == activity.connectivityReceiver
                && w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)));
        idle();
        // Pausing first makes a restart observable, since the stream would otherwise already be
        // playing.
        activity.streamView.player.pause();
        // A device hands the registering activity to onReceive; this host hands its base context, so the test calls it.
        Intent lost = new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true);
        // EXTRA_NO_CONNECTIVITY set to true keeps the player paused; the next intent lacks that
        // extra, counts as connected and resumes playback.
        activity.connectivityReceiver.onReceive(activity, lost);
        idle();
        assertFalse(activity.streamView.player.isPlaying());
        activity.connectivityReceiver.onReceive(activity, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertTrue(activity.streamView.player.isPlaying());

        // Pausing and stopping must unregister the receiver, so broadcasts only act while the
        // activity is started.
        controller.pause().stop();
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == activity.connectivityReceiver));
    }
}
