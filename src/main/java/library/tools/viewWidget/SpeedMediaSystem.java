/*
 * Stores the wanted playback speed on the media engine and applies it at the points where
 * MediaPlayer can take it. It is applied on prepare when it differs from 1.0, on every start, and
 * at once when changed during playback.
 */
package library.tools.viewWidget;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;

import cn.jzvd.JZMediaSystem;

/**
 * 可调倍速的播放内核：在 JZMediaSystem（系统 MediaPlayer）上加 setSpeed。
 * 用 JZVideoPlayer.setMediaInterface(...) 装上；倍速在播放中立即生效，未开始时在准备好后生效，暂停时在继续播放时生效。
 */
public class SpeedMediaSystem extends JZMediaSystem {

    private float speed = 1.0F;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        // When not playing only the field changes; start or onPrepared applies it later.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            applySpeed(mediaPlayer);
        }
    }

    @Override
    public void start() {
        super.start();
        if (mediaPlayer != null) {
            // Applied on every start, including a resume after pause.
            applySpeed(mediaPlayer);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        super.onPrepared(mediaPlayer);
        if (speed != 1.0F) {
            applySpeed(mediaPlayer);
        }
    }

    //PlaybackParams 自 API 23 起才有
    private void applySpeed(MediaPlayer player) {
        // Below API 23 the speed is not applied. An IllegalStateException from a player in the
        // wrong state is logged, and the speed is left unapplied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PlaybackParams params = player.getPlaybackParams();
                params.setSpeed(speed);
                player.setPlaybackParams(params);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }
}
