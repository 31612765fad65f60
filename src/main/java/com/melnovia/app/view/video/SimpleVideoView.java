package com.melnovia.app.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.bP;

/**
 * Stream view: plays a URL with the platform MediaPlayer and tells the callback when playback starts
 * or fails.
 */
public class SimpleVideoView extends SurfaceView implements SurfaceHolder.Callback {
    public Player player = new Player();
    private bP callback;
    private String url;
    private SurfaceHolder surface;

    public SimpleVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCallback(bP callback) {
        this.callback = callback;
    }

    public void play(String url) {
        this.url = url;
        player.release();
        player = new Player();
        try {
            if (surface != null) {
                player.setDisplay(surface);
            }
            player.setOnPreparedListener(prepared -> {
                prepared.start();
                callback.start();
            });
            player.setOnErrorListener((failed, what, extra) -> {
                callback.f("Playback error " + what + " (" + extra + ")", true);
                return true;
            });
            player.setDataSource(url);
            player.prepareAsync();
        } catch (Exception e) {
            callback.f(e.getMessage(), true);
        }
    }

    // Plays the last URL again unless it is playing.
    public void resume() {
        if (url != null && !player.h()) {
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

    public static class Player extends MediaPlayer {
        public boolean h() {
            return isPlaying();
        }
    }
}
