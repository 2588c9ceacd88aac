/*
 * Rebuilds the status area on every bind, inflating one PC-online row per PCOnlineInfo and binding
 * it through PCOnlineNotificationViewHolder.
 */
package cn.brimetec.chat.kit.conversationlist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.conversationlist.notification.viewholder.PCOnlineNotificationViewHolder;
import cn.wildfirechat.model.PCOnlineInfo;

import com.hsuccess.uikit.R;

/**
 * The status rows on top of the conversation list: one row per PC client signed in as the user.
 */
public class StatusNotificationContainerViewHolder extends RecyclerView.ViewHolder {
    LinearLayout containerLayout;

    public StatusNotificationContainerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(List<PCOnlineInfo> pcOnlineInfos) {
        // Clearing first keeps rows from piling up when the holder is bound again; an empty list
        // leaves the container empty.
        containerLayout.removeAllViews();
        for (PCOnlineInfo info : pcOnlineInfos) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.conversationlist_item_notification_pc_online, containerLayout, false);
            // The row holder is not kept anywhere, so only what its onBind sets on the inflated
            // view remains.
            new PCOnlineNotificationViewHolder(view).onBind(info);
            containerLayout.addView(view);
        }
    }
}
