/*
 * Fills one row of a file list from a file Message. The constructor calls ButterKnife.bind once,
 * and onBind writes the name, the short-form size, the sender's display name and the server time
 * into the row's views each time the row is reused.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.wildfirechat.message.FileMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.TimeUtils;

/**
 * A file record row: name, size, sender and time.
 */
public class FileRecordViewHolder extends RecyclerView.ViewHolder {
    TextView fileNameTextView;
    TextView fileSizeTextView;
    ImageView fileIconImageView;
    TextView fileFromTextView;
    TextView fileTimeTextView;

    public FileRecordViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(Message message) {
        FileMessageContent content = (FileMessageContent) message.content;
        fileNameTextView.setText(content.getName());
        fileSizeTextView.setText(Formatter.formatShortFileSize(itemView.getContext(), content.getSize()));
        // The sender is looked up through ChatManager.getUserInfo on every bind, and the fixed
        // prefix is put before displayName.
        fileFromTextView.setText("来自 " + ChatManager.Instance().getUserInfo(message.sender, false).displayName);
        // serverTime is read as epoch milliseconds and shown to the minute with the yyyy-MM-dd
        // HH:mm pattern, so seconds are dropped.
        fileTimeTextView.setText(TimeUtils.millis2String(message.serverTime, "yyyy-MM-dd HH:mm"));
    }
}
