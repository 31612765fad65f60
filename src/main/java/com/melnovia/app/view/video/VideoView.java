package com.melnovia.app.view.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Background video: plays mediaPlayer on this view's surface once it exists, and runs callback when
 * the player fails.
 */
public class VideoView extends SurfaceView implements SurfaceHolder.Callback {
    public Runnable callback;
    public MediaPlayer mediaPlayer = new MediaPlayer();

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mediaPlayer.setDisplay(holder);
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                callback.run();
                return true;
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            callback.run();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
