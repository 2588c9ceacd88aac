/*
 * Shows a recall notice. For the user's own recall it also shows a re-edit link, which puts the
 * recalled text back into the input panel.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.remote.ChatManager;

/**
 * "…撤回了一条消息"; an own recalled text can be edited again in the input bar.
 */
@MessageContentType(RecallMessageContent.class)
public class RecallMessageContentViewHolder extends NotificationMessageContentViewHolder {
    TextView notificationTextView;
    TextView reeditTextView;

    public RecallMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBind(UiMessage message, int position) {
        super.onBind(message, position);
        RecallMessageContent content = (RecallMessageContent) message.message.content;
        notificationTextView.setText(content.formatNotification(message.message));
        // The link needs two things: the current user is the recall's operator, and the original
        // searchable content is not empty. An empty original text hides the link even for one's
        // own recall.
        boolean reedit = content.getOperatorId().equals(ChatManager.Instance().getUserId()) && !TextUtils.isEmpty(content.getOriginalSearchableContent());
        reeditTextView.setVisibility(reedit ? View.VISIBLE : View.GONE);
    }

    public void onClick(View view) {
        // Only the input text is replaced; the recall notice stays in the list.
        fragment.inputPanel.setInputText(((RecallMessageContent) message.message.content).getOriginalSearchableContent());
    }
}
