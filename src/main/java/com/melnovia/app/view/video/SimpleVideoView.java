package com.melnovia.app.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.PlaybackCallback;

/**
 * Stream view: plays a URL with the platform MediaPlayer and tells the callback when playback starts
 * or fails.
 */
public class SimpleVideoView extends SurfaceView implements SurfaceHolder.Callback {
    public MediaPlayer player = new MediaPlayer();
    private PlaybackCallback callback;
    private String url;
    private SurfaceHolder surface;

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCallback(PlaybackCallback callback) {
        this.callback = callback;
    }

    public void play(String url) {
        this.url = url;
        player.release();
        player = new MediaPlayer();
        try {
            if (surface != null) {
                player.setDisplay(surface);
            }
            player.setOnPreparedListener(prepared -> {
                prepared.start();
                callback.start();
            });
            player.setOnErrorListener((failed, what, extra) -> {
                callback.onError("Playback error " + what + " (" + extra + ")", true);
                return true;
            });
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            callback.onError(e.getMessage(), true);
        }
    }

    // Plays the last URL again unless it is playing.
    public void resume() {
        if (url != null && !player.isPlaying()) {
            play(url);
        }
    }

    public void release() {
        player.release();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surface = holder;
        player.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surface = null;
        player.setDisplay(null);
    }
}
