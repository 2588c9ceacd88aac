/*
 * Shows a voice message's duration and plays the clip on tap. The player and the message it plays
 * are static and shared by every holder, so only one clip plays in the whole list. stop() releases
 * the player and clears the message's isPlaying flag. Each change calls notifyDataSetChanged, and
 * the rebind updates the activated icon on every row.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.SoundMessageContent;

import com.blankj.utilcode.util.ToastUtils;

/**
 * A voice message: its length; a tap plays it (a tap while it plays stops it), one at a time.
 */
@MessageContentType(SoundMessageContent.class)
@EnableContextMenu
public class AudioMessageContentViewHolder extends NormalMessageContentViewHolder {
    /**
     * Static so that a tap on any row can stop a clip started from another row; it is null
     * whenever nothing plays.
     */
    private static MediaPlayer player;
    private static UiMessage playing;

    ImageView ivAudio;
    TextView durationTextView;
    RelativeLayout contentLayout;
    View playStatusIndicator;

    public AudioMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        // The duration is printed as is, followed by two apostrophes, so 12 becomes 12''.
        durationTextView.setText(((SoundMessageContent) message.message.content).getDuration() + "''");
        ivAudio.setActivated(message.isPlaying);
    }

    public void onClick(View view) {
        // Both are captured before stop() clears playing. This lets a second tap on the playing
        // message end playback instead of starting it again.
        UiMessage clicked = message;
        UiMessage stopped = playing;
        stop();
        if (clicked == stopped) {
            return;
        }
        SoundMessageContent content = (SoundMessageContent) clicked.message.content;
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // A non-empty local path is used before the remote URL.
            mediaPlayer.setDataSource(TextUtils.isEmpty(content.localPath) ? content.remoteUrl : content.localPath);
        } catch (IOException e) {
            mediaPlayer.release();
            ToastUtils.showShort("语音无法播放");
            return;
        }
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        // Preparation is asynchronous and playback starts in onPrepared, so the row turns active
        // before the sound begins.
        mediaPlayer.prepareAsync();
        player = mediaPlayer;
        playing = clicked;
        playing.isPlaying = true;
        adapter.notifyDataSetChanged();
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
            playing.isPlaying = false;
            playing = null;
            adapter.notifyDataSetChanged();
        }
    }
}
