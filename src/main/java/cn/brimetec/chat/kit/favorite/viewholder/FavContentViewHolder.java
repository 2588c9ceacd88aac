/*
 * Base of every favorite holder: the constructor binds the views with ButterKnife. onBind keeps
 * the item in a protected field for the subclasses' actions, then shows the sender's display name
 * and the saved date.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.favorite.FavoriteItem;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.TimeUtils;

/**
 * Base of the favorite rows: who sent the saved message, and when.
 */
public class FavContentViewHolder extends RecyclerView.ViewHolder {
    TextView senderTextView;
    TextView timeTextView;
    protected FavoriteItem item;

    public FavContentViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(FavoriteItem item) {
        this.item = item;
        senderTextView.setText(ChatManager.Instance().getUserInfo(item.sender, false).displayName);
        // Only year, month and day are shown; the time of day is dropped.
        timeTextView.setText(TimeUtils.millis2String(item.timestamp, "yyyy-MM-dd"));
    }
}
