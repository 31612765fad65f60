/*
 * Plays the stream full screen in a SimpleVideoView, showing an error text through onError and
 * clearing it in start. Where picture-in-picture is allowed, it enters PiP when the user leaves or
 * the activity stops. It finishes whenever PiP is entered or left while the player is not playing.
 * Back press sets RESULT_OK, which the launching activity uses to resume its own stream.
 */
package com.melnovia.app.ui.video;

import android.app.PictureInPictureParams;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.ComponentActivity;
import androidx.PictureInPicture;
import androidx.PlaybackCallback;

import com.melnovia.app.R;
import com.melnovia.app.view.video.SimpleVideoView;

public class VideoActivity extends ComponentActivity implements PlaybackCallback {
    public TextView errorText;
    /**
     * The test is strictly greater than O, so API 26 itself is excluded and PiP is set up only
     * from API 27 on.
     */
    public final boolean isPipSupported = Build.VERSION.SDK_INT > Build.VERSION_CODES.O;
    public PictureInPictureParams.Builder pipParamsBuilder;
    public SimpleVideoView videoView;

    @Override
    public final void onError(String message, boolean fatal) {
        this.errorText.setVisibility(View.VISIBLE);
        this.errorText.setText(message);
    }

    public final void onBackPressed() {
        // The starting activity always sees success when the user backs out.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the display on during playback.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video);
        this.errorText = findViewById(R.id.textViewError);
        this.videoView = findViewById(R.id.simpleVideoView);
        this.videoView.setCallback(this);
        // The callback is set before play so that the first error or start reaches this activity.
        this.videoView.play(getString(R.string.streaming));
        if (this.isPipSupported) {
            this.pipParamsBuilder = PictureInPicture.newParamsBuilder();
        }
    }

    public final void onDestroy() {
        // Releases the player whenever the activity is destroyed, including after finish is called
        // from the PiP handler.
        this.videoView.release();
        super.onDestroy();
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean inPictureInPicture, Configuration configuration) {
        onPictureInPictureModeChanged(inPictureInPicture);
        // Whether PiP is entered or left, the activity stays only while the player is playing;
        // otherwise it finishes.
        if (inPictureInPicture) {
            if (this.videoView.player.isPlaying()) {
                return;
            }
            finish();
        } else if (this.videoView.player.isPlaying()) {
        } else {
            finish();
        }
    }

    public final void onStop() {
        super.onStop();
        try {
            if (this.pipParamsBuilder != null) {
                // Both PiP paths use a 480:320 aspect ratio; any exception while entering PiP is
                // printed and swallowed, and the activity stays as it is.
                PictureInPicture.builder(this.pipParamsBuilder.setAspectRatio(new Rational(480, 320)));
                PictureInPicture.enter(this, this.pipParamsBuilder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onUserLeaveHint() {
        try {
            // Skips entry when PiP is not supported, leaving the builder null, or when the
            // activity is already in PiP.
            if (this.pipParamsBuilder == null || isInPictureInPictureMode()) {
                return;
            }
            PictureInPicture.builder(this.pipParamsBuilder.setAspectRatio(new Rational(480, 320)));
            PictureInPicture.enter(this, this.pipParamsBuilder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        if (hasFocus) {
            // The flags are set each time the window gains focus; losing focus leaves them
            // unchanged.
            decorView.setSystemUiVisibility(5894);
        }
    }

    @Override
    public final void start() {
        // Clears any error shown by onError, so the message disappears once playback starts.
        this.errorText.setVisibility(View.GONE);
        this.errorText.setText(null);
    }
}
