/*
 * Base for header rows in a user list; subclasses bind their own views and override onBind, which
 * does nothing here.
 */
package cn.brimetec.chat.kit.contact.viewholder.header;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.contact.UserListAdapter;

/**
 * A header row above the users of a UserListAdapter; as such it shows its layout as it is.
 */
public class HeaderViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * fragment and adapter are accepted to fix the subclasses' constructor signature but are not
     * kept.
     */
    public HeaderViewHolder(Fragment fragment, UserListAdapter adapter, View itemView) {
        super(itemView);
    }

    public void onBind(T value) {
    }
}
