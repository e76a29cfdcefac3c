/*
 * Plays one video stream into a full-screen SurfaceView. initData builds the MediaPlayer and
 * starts asynchronous preparation. The surface callbacks then attach the display when the surface
 * appears and detach it when it goes, and onDestroy releases the player. Playback starts from the
 * prepared listener. Any load error shows a toast and closes the screen.
 */
package com.calmeto.smartclient.ess.helpandfeedback.activity;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.calmeto.smartclient.ess.R;
import com.calmeto.smartclient.ess.custom.CustomToast;

/**
 * Plays the video of a feedback question, from its link (EXTRA_VIDEO_URL), on the whole screen; a
 * tap closes it.
 */
public class CFBVideoPlayerActivity extends MyBaseActivity implements SurfaceHolder.Callback {

    /**
     * The surface callbacks use this without a null check, so initData must have created it before
     * the surface is created.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected int initLayout() {
        return R.layout.cfb_video_player_layout;
    }

    @Override
    protected void initData() {
        SurfaceView surfaceView = findViewById(R.id.controll_surfaceView);
        surfaceView.getHolder().addCallback(this);
        findViewById(R.id.root_layout).setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra(FeedBackHistorySingleActivity.EXTRA_VIDEO_URL);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        // Preparation is asynchronous, so start can only be called from this listener and not
        // right after prepareAsync.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            CustomToast.shortToast(mContext, R.string.loading_fail);
            finish();
            // Returning true marks the error as handled, so the player does not go on to call a
            // completion listener.
            return true;
        });
        try {
            // A missing extra makes Uri.parse throw on null. The catch below turns that into the
            // same toast and close as a load error.
            mediaPlayer.setDataSource(mContext, Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            CustomToast.shortToast(mContext, R.string.loading_fail);
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Detaches the player from a surface that is about to be released.
        mediaPlayer.setDisplay(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Frees the native player. After this the instance cannot be used again.
            mediaPlayer.release();
        }
    }
}
