/*
 * Shows a voice favorite's length and plays its URL with a new MediaPlayer for each playback.
 * playAudio toggles: if a player exists it stops, otherwise it prepares asynchronously, starts
 * playing when prepared and stops on completion. stop releases the player, clears the field and
 * resets the icon, so a null player field means idle.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

import cn.brimetec.chat.kit.favorite.FavoriteItem;

import com.blankj.utilcode.util.ToastUtils;

/**
 * A saved voice clip: its length; a tap plays it (a tap while it plays stops it).
 */
public class FavAudioContentViewHolder extends FavContentViewHolder {
    ImageView audioImageView;
    RelativeLayout contentLayout;
    TextView durationTextView;
    private MediaPlayer player;

    public FavAudioContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(FavoriteItem item) {
        super.onBind(item);
        // Two apostrophes follow the seconds, e.g. a duration of 7 shows as 7''.
        durationTextView.setText(item.duration + "''");
    }

    void playAudio() {
        if (player != null) {
            stop();
            return;
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(item.url);
        } catch (IOException e) {
            // The player field is already set at this point, so stop releases it and returns the
            // holder to idle before the toast.
            stop();
            ToastUtils.showShort("语音无法播放");
            return;
        }
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        // The icon turns active at once, before preparation finishes.
        player.prepareAsync();
        audioImageView.setActivated(true);
    }

    private void stop() {
        player.release();
        player = null;
        audioImageView.setActivated(false);
    }
}
