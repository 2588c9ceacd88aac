/*
 * Lays out three sections in one list from three lists the owner fills. There is at most one
 * status row, shown when any PC is online, then one row per daibans entry, then the conversations.
 * Every position is shifted by statusCount() and then compared with daibans.size(), so
 * getItemViewType, onBindViewHolder and getItemCount must stay in step.
 */
package cn.brimetec.chat.kit.conversationlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.conversationlist.viewholder.ConversationViewHolder;
import cn.brimetec.chat.kit.conversationlist.viewholder.DaibanViewHolder;
import cn.brimetec.chat.kit.conversationlist.viewholder.StatusNotificationContainerViewHolder;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.DaibanBean;
import cn.wildfirechat.model.PCOnlineInfo;

import com.hsuccess.uikit.R;

/**
 * The conversation list: the status rows (when a PC is online), then one to-do row per company,
 * then the conversations.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Fragment fragment;
    /**
     * These lists are package-visible and not copied. Whoever changes them must call a notify
     * method for the rows to update.
     */
    List<PCOnlineInfo> pcOnlineInfos = new ArrayList<>();
    List<DaibanBean> daibans = new ArrayList<>();
    List<ConversationInfo> conversations = new ArrayList<>();

    public ConversationListAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    private int statusCount() {
        // All PC infos share a single status row, so the count is 0 or 1 and never the list size.
        return pcOnlineInfos.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        position -= statusCount();
        // View types are 0 for status, 1 for to-do and 2 for conversation. With one PC online and
        // two to-dos, position 0 is type 0, positions 1 and 2 are type 1, and position 3 is type
        // 2.
        return position < 0 ? 0 : position < daibans.size() ? 1 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new StatusNotificationContainerViewHolder(inflater.inflate(R.layout.conversationlist_item_notification_container, parent, false));
        } else if (viewType == 1) {
            return new DaibanViewHolder(fragment, this, inflater.inflate(R.layout.conversationlist_item_daiban, parent, false));
        }
        return new ConversationViewHolder(fragment, this, inflater.inflate(R.layout.conversationlist_item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same shift as getItemViewType. Conversations start after the to-dos, so
        // position 3 in that example maps to conversations.get(0).
        position -= statusCount();
        if (position < 0) {
            ((StatusNotificationContainerViewHolder) holder).onBind(pcOnlineInfos);
        } else if (position < daibans.size()) {
            ((DaibanViewHolder) holder).onBind(fragment, holder.itemView, daibans.get(position));
        } else {
            ((ConversationViewHolder) holder).onBind(conversations.get(position - daibans.size()));
        }
    }

    @Override
    public int getItemCount() {
        return statusCount() + daibans.size() + conversations.size();
    }
}
