/*
 * Feeds the conversation's RecyclerView from one list of UiMessage. Each position's content picks
 * a view type through MessageViewHolderManager, the same manager builds the holder for that type,
 * and the holder then binds the message and its position.
 */
package cn.brimetec.chat.kit.conversation;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageViewHolderManager;

/**
 * The conversation's messages, each shown by the holder of its content class.
 */
public class ConversationMessageAdapter extends RecyclerView.Adapter<MessageContentViewHolder> {
    /**
     * The only data source for positions and the item count; after changing it, the matching
     * RecyclerView notify call must follow or the list shows stale rows.
     */
    final List<UiMessage> messages = new ArrayList<>();
    private final ConversationFragment fragment;

    ConversationMessageAdapter(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    public UiMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type computed here reaches onCreateViewHolder unchanged, so
        // MessageViewHolderManager's viewType and create must agree on every type.
        return MessageViewHolderManager.viewType(messages.get(position).message.content);
    }

    @NonNull
    @Override
    public MessageContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return MessageViewHolderManager.create(fragment, this, parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentViewHolder holder, int position) {
        holder.onBind(messages.get(position), position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
