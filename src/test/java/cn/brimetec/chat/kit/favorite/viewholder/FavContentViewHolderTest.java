/*
 * Opens the favorites screen from MainActivity's menu and checks one favorite of each kind, in the
 * order the backend returns them. Each row check first scrolls the row into place and confirms its
 * sender. The test then checks what the row shows and what tapping it opens. Tapping opens a
 * dialog for text and chat records, MMPreviewActivity for images and video, in-place playback for
 * voice, and an ACTION_VIEW intent for files.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.conversation.ConversationTestBase;
import cn.brimetec.chat.kit.mm.MMPreviewActivity;
import cn.brimetec.chat.kit.mm.MediaEntry;

import com.hsuccess.R;

/**
 * 张三's favorites from stubs/data/im.json, one of each kind, opened from the main menu's 收藏.
 */
public class FavContentViewHolderTest extends ConversationTestBase {
    private Activity activity;
    private RecyclerView list;

    /** The row of a favorite, with its sender. */
    private RecyclerView.ViewHolder row(int position, String sender) {
        // findViewHolderForAdapterPosition only finds rows that are laid out, so the row is
        // scrolled into view and the looper idled first; the sender check guards against reading a
        // different row.
        list.scrollToPosition(position);
        idleFor(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertEquals(sender, text(holder, R.id.senderTextView));
        return holder;
    }

    private static CharSequence dialogText() {
        // The dialog's standard message view holds the full text, which the row itself may show
        // only in part.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText();
    }

    /**
     * Takes the next started intent, requires it to target the preview screen, and returns the
     * first media entry it carries.
     */
    private MediaEntry previewed() throws Exception {
        Intent intent = nextStarted(activity);
        assertEquals(MMPreviewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.<MediaEntry>getParcelableArrayListExtra("mediaInfos").get(0);
    }

    @Test
    public void favoritesShowTheirTextMediaVoiceAndFile() throws Exception {
        activity = fromMenu(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.favorites, FragmentContainerActivity.class);
        // The hosting activity's container holds the favorites fragment, whose first child view is
        // the RecyclerView.
        list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.containerFrameLayout)).getChildAt(0);
        assertEquals(6, list.getAdapter().getItemCount());
        String text = "关于消防检查的整改意见，共十二条，详见附件。";
        tap(row(0, "李四"), R.id.favTextContentTextView);
        assertEquals(text, dialogText().toString());

        RecyclerView.ViewHolder composite = row(1, "李四");
        assertEquals("李四和张三的聊天记录", text(composite, R.id.titleTextView));
        tap(composite, R.id.contentTextView);
        assertEquals("李四：到了吗\n张三：到了", dialogText().toString());

        tap(row(2, "李四"), R.id.favImageContentImageView);
        assertEquals(backend.baseUrl() + "/static/ad1.png", previewed().getMediaUrl());
        tap(row(3, "王五"), R.id.favImageContentImageView);
        MediaEntry video = previewed();
        assertEquals(1, video.getType());
        assertEquals(backend.baseUrl() + "/static/clip.mp4", video.getMediaUrl());

        // Registers a 1000 ms duration for the voice URL with the shadow player, so playback
        // completes within simulated time. The row's "3''" comes from the favorite's own data, not
        // from this player duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.baseUrl() + "/static/voice1.amr"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        RecyclerView.ViewHolder audio = row(4, "李四");
        assertEquals("3''", text(audio, R.id.durationTextView));
        tap(audio, R.id.audioContentLayout);
        assertTrue(audio.itemView.findViewById(R.id.audioImageView).isActivated());
        // Waiting 1500 ms, longer than the 1000 ms clip, lets completion fire and clear the
        // playing state.
        idleFor(1500);
        assertFalse(audio.itemView.findViewById(R.id.audioImageView).isActivated());

        RecyclerView.ViewHolder file = row(5, "王五");
        assertEquals("消防规范.txt", text(file, R.id.fileNameTextView));
        assertEquals("43 B", text(file, R.id.fileSizeTextView));
        // A file favorite opens through the system with its URL and a MIME type that follows from
        // the .txt extension.
        file.itemView.performClick();
        Intent open = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(backend.baseUrl() + "/static/guifan.txt", open.getDataString());
        assertEquals("text/plain", open.getType());
    }
}
