/*
 * Shows one centred line of text. Notification contents format themselves against their message,
 * and any other content shows its digest. MessageViewHolderManager falls back to this holder, view
 * type 0, for every content that has no holder of its own.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.message.notification.TipNotificationContent;

/**
 * A tip line: the notification text, or the digest of a content that has no holder of its own
 * (a text message, for one: hence the message menu).
 */
@MessageContentType(TipNotificationContent.class)
@EnableContextMenu
public class SimpleNotificationMessageContentViewHolder extends NotificationMessageContentViewHolder {
    TextView notificationTextView;

    public SimpleNotificationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message, int position) {
        super.onBind(message, position);
        MessageContent content = message.message.content;
        // The check happens at bind time, not through the view type, because this one holder gets
        // both its mapped tip content and every unmapped content.
        notificationTextView.setText(content instanceof NotificationMessageContent
                ? ((NotificationMessageContent) content).formatNotification(message.message) : content.digest(message.message));
    }
}
