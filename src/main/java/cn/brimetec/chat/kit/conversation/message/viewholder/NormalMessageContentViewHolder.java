/*
 * Base for holders whose content sits inside the shared message row. onBind(UiMessage, int) first
 * lets the base class set the time header and store the message. It then fills the portrait, name,
 * failure marker and receipt area from the Message. Last it calls the abstract onBind(UiMessage)
 * so the subclass fills its own content. onRetryClick and OnGroupMessageReceiptClick act on the
 * stored message.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.MessageViewModel;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * A message in a row with the sender's portrait (own messages on the right), the sender's name in
 * groups, the send status (a failed message is sent again on a tap) and, for own group messages,
 * the read receipt (a tap lists who has read it). Subclasses fill the content in onBind(UiMessage).
 */
public abstract class NormalMessageContentViewHolder extends MessageContentViewHolder {
    ImageView portraitImageView;
    LinearLayout errorLinearLayout;
    TextView nameTextView;
    ProgressBar progressBar;
    CheckBox checkBox;
    ImageView singleReceiptImageView;
    FrameLayout groupReceiptFrameLayout;
    ProgressBar deliveryProgressBar;
    ProgressBar readProgressBar;

    public NormalMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message, int position) {
        super.onBind(message, position);
        Message m = message.message;
        boolean send = m.direction == MessageDirection.Send;
        boolean group = m.conversation.type == Conversation.ConversationType.Group;
        // Own messages flip the row to right-to-left, which mirrors the same layout and moves the
        // portrait to the right.
        itemView.setLayoutDirection(send ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        UserInfo sender = ChatManager.Instance().getUserInfo(m.sender, false);
        GlideApp.with(fragment).load(sender.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        nameTextView.setText(sender.displayName);
        nameTextView.setVisibility(group && !send ? View.VISIBLE : View.GONE);
        errorLinearLayout.setVisibility(m.status == MessageStatus.Send_Failure ? View.VISIBLE : View.GONE);
        // The receipt area shows only for own group messages with status Sent, and stays hidden
        // while a message is sending or after it fails.
        groupReceiptFrameLayout.setVisibility(group && send && m.status == MessageStatus.Sent ? View.VISIBLE : View.GONE);
        // Called last, so the subclass sees a row that is already set up and a message that is
        // already stored.
        onBind(message);
    }

    protected abstract void onBind(UiMessage message);

    public void onRetryClick(View itemView) {
        // Hands the stored Message to the app-scoped MessageViewModel; this holder changes no view
        // here.
        WfcUIKit.getAppScopeViewModel(MessageViewModel.class).resendMessage(message.message);
    }

    public void OnGroupMessageReceiptClick(View itemView) {
        List<String> readers = new ArrayList<>();
        // getConversationRead maps user ids to read times. A user counts as a reader when that
        // time is at or after the message's serverTime.
        for (Map.Entry<String, Long> read : ChatManager.Instance().getConversationRead(message.message.conversation).entrySet()) {
            // The sender is skipped. A reader at time 1000 counts for a message sent at 1000, but
            // not for one sent at 1001.
            if (read.getValue() >= message.message.serverTime && !read.getKey().equals(message.message.sender)) {
                readers.add(ChatManager.Instance().getUserInfo(read.getKey(), false).displayName);
            }
        }
        // Names are joined with an ideographic comma, and an empty list gets a fixed placeholder
        // text instead.
        new AlertDialog.Builder(fragment.getContext())
                .setTitle("已读")
                .setMessage(readers.isEmpty() ? "暂无人已读" : String.join("、", readers))
                .setPositiveButton("确定", null)
                .show();
    }
}
