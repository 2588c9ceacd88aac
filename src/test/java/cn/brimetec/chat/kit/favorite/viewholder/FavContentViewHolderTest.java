package cn.brimetec.chat.kit.favorite.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.brimetec.chat.kit.conversation.ConversationTestBase;
import cn.brimetec.chat.kit.favorite.FavoriteItem;
import cn.brimetec.chat.kit.mm.MMPreviewActivity;
import cn.brimetec.chat.kit.mm.MediaEntry;

import com.hsuccess.R;

public class FavContentViewHolderTest extends ConversationTestBase {
    private AppCompatActivity activity;

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** A favorite from 李四 with the given fields, bound to a holder of this class and layout. */
    private <T extends FavContentViewHolder> T bind(Class<T> type, int layout, String title, String content, String url) throws Exception {
        FavoriteItem item = new FavoriteItem();
        item.sender = "u1002";
        item.timestamp = 1717981200000L;
        item.title = title;
        item.content = content;
        item.url = url;
        item.thumbUrl = "thumb.png";
        item.size = 2048;
        item.duration = 3;
        T holder = type.getConstructor(View.class).newInstance(LayoutInflater.from(activity).inflate(layout, null));
        holder.onBind(item);
        assertEquals("李四", text(holder, R.id.senderTextView));
        return holder;
    }

    private static CharSequence dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText();
    }

    private MediaEntry previewed() throws Exception {
        Intent intent = nextStarted(activity);
        assertEquals(MMPreviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.<MediaEntry>getParcelableArrayListExtra("mediaInfos").get(0);
    }

    @Test
    public void favoritesShowTheirTextMediaVoiceAndFile() throws Exception {
        String text = "关于消防检查的整改意见，共十二条，详见附件。";
        tap(bind(FavTextContentViewHolder.class, R.layout.fav_item_text, null, text, null), R.id.favTextContentTextView);
        assertEquals(text, dialogText().toString());

        FavCompositeContentViewHolder composite = bind(FavCompositeContentViewHolder.class, R.layout.fav_item_composite, "李四和张三的聊天记录", "李四：到了吗\n张三：到了", null);
        assertEquals("李四和张三的聊天记录", text(composite, R.id.titleTextView));
        tap(composite, R.id.contentTextView);
        assertEquals("李四：到了吗\n张三：到了", dialogText().toString());

        tap(bind(FavImageContentViewHolder.class, R.layout.fav_item_image, null, null, "photo.png"), R.id.favImageContentImageView);
        assertEquals("photo.png", previewed().getMediaUrl());
        tap(bind(FavVideoContentViewHolder.class, R.layout.fav_item_image, null, null, "clip.mp4"), R.id.favImageContentImageView);
        MediaEntry video = previewed();
        assertEquals(1, video.getType());
        assertEquals("clip.mp4", video.getMediaUrl());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("voice.amr"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        FavAudioContentViewHolder audio = bind(FavAudioContentViewHolder.class, R.layout.fav_item_audio, null, null, "voice.amr");
        assertEquals("3''", text(audio, R.id.durationTextView));
        tap(audio, R.id.audioContentLayout);
        assertTrue(audio.itemView.findViewById(R.id.audioImageView).isActivated());
        idleFor(1500);
        assertFalse(audio.itemView.findViewById(R.id.audioImageView).isActivated());

        FavFileContentViewHolder file = bind(FavFileContentViewHolder.class, R.layout.fav_item_file, "整改通知.pdf", null, "https://www.app.example/files/zg.pdf");
        assertEquals("整改通知.pdf", text(file, R.id.fileNameTextView));
        assertEquals("2.0 kB", text(file, R.id.fileSizeTextView));
        file.itemView.performClick();
        Intent open = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://www.app.example/files/zg.pdf", open.getDataString());
        assertEquals("application/pdf", open.getType());
    }
}
