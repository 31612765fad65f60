/*
 * Checks VideoActivity under Robolectric: it must keep the screen on and play full screen or show
 * an error message. It must apply immersive flags on focus and enter picture-in-picture at 3:2 on
 * leaving. It must finish when picture-in-picture changes while paused, and release the player on
 * destroy. The start helper can mark the stream URL playable before setup, then runs the main
 * looper, so every test sees the activity after its posted work.
 */
package com.melnovia.app.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.util.Rational;
import android.view.View;

import com.melnovia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * With streamPlays false the URL gets no media info, so the player fails and the error text
     * shows.
     */
    private ActivityController<VideoActivity> start(boolean streamPlays) {
        if (streamPlays) {
            String url = RuntimeEnvironment.getApplication().getString(R.string.streaming);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void startKeepsTheScreenOnAndPlaysFullScreen() {
        VideoActivity activity = start(true).get();
        // Bit 128 of the window flags is the one the test name ties to keeping the screen on.
        assertTrue((activity.getWindow().getAttributes().flags & 128) != 0);
        assertEquals(activity.findViewById(R.id.simpleVideoView), activity.videoView);
        assertTrue(activity.videoView.player.isPlaying());
        assertEquals(View.GONE, activity.errorText.getVisibility());
        // On success the error text must be empty as well as hidden.
        assertEquals("", activity.errorText.getText().toString());
    }

    @Test
    public void failedStreamShowsItsMessage() {
        VideoActivity activity = start(false).get();
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
        assertFalse(activity.errorText.getText().toString().isEmpty());
    }

    @Test
    public void focusAppliesImmersiveFlags() {
        VideoActivity activity = start(true).get();
        activity.onWindowFocusChanged(true);
        // The whole system-UI visibility must equal 5894, so any flag that the focus handling adds
        // or drops fails this.
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());
    }

    @Test
    public void leavingEntersPictureInPictureAtThreeToTwo() {
        ActivityController<VideoActivity> controller = start(true);
        VideoActivity activity = controller.get();
        // The builder already exists right after setup, before any picture-in-picture request.
        assertNotNull(activity.pipParamsBuilder);
        assertFalse(activity.isInPictureInPictureMode());
        activity.onUserLeaveHint();
        assertTrue(activity.isInPictureInPictureMode());
        assertEquals(new Rational(3, 2), activity.pipParamsBuilder.build().getAspectRatio());

        // A second activity shows that pausing and stopping, without the leave hint, also ends in
        // picture-in-picture.
        ActivityController<VideoActivity> stopped = start(true);
        stopped.pause().stop();
        assertTrue(stopped.get().isInPictureInPictureMode());
    }

    @Test
    public void pictureInPictureChangeFinishesOnlyWhenNotPlaying() {
        VideoActivity activity = start(true).get();
        activity.onPictureInPictureModeChanged(true, new Configuration());
        assertFalse(activity.isFinishing());
        // The first change comes while the player is playing and keeps the activity; with the
        // player paused, the second change finishes it.
        activity.videoView.player.pause();
        activity.onPictureInPictureModeChanged(false, new Configuration());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsOkAndDestroyReleasesThePlayer() {
        ActivityController<VideoActivity> controller = start(true);
        VideoActivity activity = controller.get();
        // -1 is Activity.RESULT_OK.
        activity.onBackPressed();
        assertEquals(-1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Destroy must release the player, which moves the shadow player's state to END.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.videoView.player).getState());
    }
}
