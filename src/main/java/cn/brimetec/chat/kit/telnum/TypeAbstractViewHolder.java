/*
 * Base for the contact list holders; the adapter binds each row by passing its MyContacts to
 * bindHolder.
 */
package cn.brimetec.chat.kit.telnum;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class TypeAbstractViewHolder extends RecyclerView.ViewHolder {
    public TypeAbstractViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindHolder(MyContacts model);

}
