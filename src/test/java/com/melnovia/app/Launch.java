/*
 * Starts the main screen under Robolectric with the stream URL marked playable, lets the main
 * looper run, then prints the error text, retry button, stream and background state and saves a
 * PNG of the whole window. The URL is registered before the activity is built because, as the
 * failure test shows, registering it later only helps once retry is pressed.
 */
package com.melnovia.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.melnovia.app.ui.main.MainActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Starts the app as the host would and prints what the main screen shows: mvn -B test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.streaming);
        // MediaInfo(60000, 0) gives the shadow player a 60-second duration and no preparation
        // delay; without it the stream fails and the error path shows instead.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Work posted to the main looper during setup, such as player callbacks, waits in the
        // paused looper until this runs, so the printed state would otherwise be the state before
        // playback started.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Error text: \"" + activity.errorText.getText() + "\", visible: " + (activity.errorText.getVisibility() == View.VISIBLE));
        System.out.println("Retry visible: " + (activity.retryButton.getVisibility() == View.VISIBLE));
        System.out.println("Stream " + url + " playing: " + activity.streamView.player.isPlaying());
        System.out.println("Background: " + (activity.videoView.getVisibility() == View.VISIBLE
                ? "looping video" : "static image " + activity.getWindow().getDecorView().getBackground()));

        View screen = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on setup() having laid out
        // the decor view; the NATIVE graphics mode on the class is what makes draw put real pixels
        // into the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, which under Maven is the project folder.
        try (FileOutputStream out = new FileOutputStream("target/main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main.png");
    }
}
