/*
 * Shows an image message and opens a gallery preview on tap. source() picks the local path when it
 * is present and otherwise the remote URL, both for the bubble and for the preview thumbnails.
 * preview() walks the whole adapter, collects every image message in list order and finds this
 * message's index among them.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.ConversationMessageAdapter;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.mm.MMPreviewActivity;
import cn.brimetec.chat.kit.mm.MediaEntry;
import cn.brimetec.chat.kit.widget.BubbleImageView;
import cn.wildfirechat.message.ImageMessageContent;

import com.hsuccess.uikit.R;

/**
 * An image message; a tap previews the conversation's images, starting at this one.
 */
@MessageContentType(ImageMessageContent.class)
@EnableContextMenu
public class ImageMessageContentViewHolder extends NormalMessageContentViewHolder {
    BubbleImageView imageView;

    public ImageMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        // The default avatar doubles as the placeholder while the image loads.
        GlideApp.with(fragment).load(source((ImageMessageContent) message.message.content)).placeholder(R.mipmap.avatar_def).into(imageView);
    }

    public void preview() {
        List<MediaEntry> entries = new ArrayList<>();
        int current = 0;
        // The constructor's adapter must be a ConversationMessageAdapter, or this cast throws
        // ClassCastException.
        ConversationMessageAdapter messages = (ConversationMessageAdapter) adapter;
        for (int i = 0; i < messages.getItemCount(); i++) {
            if (messages.getItem(i).message.content instanceof ImageMessageContent) {
                ImageMessageContent content = (ImageMessageContent) messages.getItem(i).message.content;
                // The match is by identity with the bound UiMessage. current is the number of
                // images before it: if this is the third image, entries holds two and current
                // becomes 2.
                if (messages.getItem(i) == message) {
                    current = entries.size();
                }
                MediaEntry entry = new MediaEntry();
                entry.setType(0); // 图片
                entry.setMediaUrl(content.remoteUrl);
                entry.setMediaLocalPath(content.localPath);
                entry.setThumbnailUrl(source(content));
                entries.add(entry);
            }
        }
        // If the bound message is not in the adapter, current stays 0 and the preview opens at the
        // first image.
        MMPreviewActivity.previewMedia(fragment.getContext(), entries, current);
    }

    private static String source(ImageMessageContent content) {
        return TextUtils.isEmpty(content.localPath) ? content.remoteUrl : content.localPath;
    }
}
