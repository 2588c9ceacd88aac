/*
 * Marks holders that use their whole layout as the row. create() in MessageViewHolderManager wraps
 * only NormalMessageContentViewHolder subclasses in the message row, so these holders keep only
 * the time header from the base.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.conversation.ConversationFragment;

/**
 * Base of the holders shown as a centred notice, without portrait or send status.
 */
public abstract class NotificationMessageContentViewHolder extends MessageContentViewHolder {

    public NotificationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }
}
