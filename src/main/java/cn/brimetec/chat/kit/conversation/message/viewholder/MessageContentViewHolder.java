/*
 * Base holder for every row in a conversation. It keeps the fragment, the adapter and the bound
 * message for subclasses, and decides whether the row shows its time header.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.ConversationMessageAdapter;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Base of the message holders: the time line, shown above the first message and wherever more
 * than five minutes lie between two messages.
 */
public abstract class MessageContentViewHolder extends RecyclerView.ViewHolder {
    TextView timeTextView;
    protected ConversationFragment fragment;
    protected RecyclerView.Adapter adapter;
    protected UiMessage message;

    public MessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    public void onBind(UiMessage message, int position) {
        // Stored first, so subclass click handlers and the long-press menu act on the message that
        // is bound now.
        this.message = message;
        long time = message.message.serverTime;
        // The header shows for the first row, or when the gap to the previous row exceeds 300000
        // ms: a gap of 5 min 1 s shows it, and exactly 5 min does not. The previous item is read
        // from the adapter, which must be a ConversationMessageAdapter.
        boolean showTime = position == 0 || time - ((ConversationMessageAdapter) adapter).getItem(position - 1).message.serverTime > 5 * 60 * 1000;
        timeTextView.setVisibility(showTime ? View.VISIBLE : View.GONE);
        timeTextView.setText(TimeUtils.millis2String(time, "yyyy-MM-dd HH:mm"));
    }
}
