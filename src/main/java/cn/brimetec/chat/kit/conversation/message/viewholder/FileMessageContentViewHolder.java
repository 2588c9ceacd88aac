/*
 * Shows a file message's name and size, and on tap asks Android for an app that views the file.
 * The MIME type comes from the extension of the file name. The intent points at the remote URL, so
 * the receiving app gets the link and not a local path.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.FileMessageContent;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * A file message: name and size; a tap opens the file in an app that views its type.
 */
@MessageContentType(FileMessageContent.class)
@EnableContextMenu
public class FileMessageContentViewHolder extends NormalMessageContentViewHolder {
    ImageView fileIconImageView;
    TextView nameTextView;
    TextView sizeTextView;

    public FileMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        FileMessageContent content = (FileMessageContent) message.message.content;
        nameTextView.setText(content.getName());
        // formatShortFileSize turns the byte count into a short, locale-aware string such as 1.2
        // MB.
        sizeTextView.setText(Formatter.formatShortFileSize(fragment.getContext(), content.getSize()));
    }

    public void onClick(View view) {
        FileMessageContent content = (FileMessageContent) message.message.content;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The extension is lower-cased before the lookup because MimeTypeMap matches lower-case
        // extensions. An unknown extension gives a null type.
        intent.setDataAndType(Uri.parse(content.remoteUrl),
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(content.getName()).toLowerCase()));
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("没有可以打开此文件的应用");
        }
    }
}
