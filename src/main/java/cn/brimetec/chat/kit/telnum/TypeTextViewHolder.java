/*
 * The letter title row above each group of contacts.
 */
package cn.brimetec.chat.kit.telnum;

import android.view.View;
import android.widget.TextView;

/**
 * The letter title above the contacts of one initial.
 */
public class TypeTextViewHolder extends TypeAbstractViewHolder {

    /**
     * The item view must itself be a TextView, because bindHolder casts it to show the row's
     * title.
     */
    public TypeTextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindHolder(MyContacts model) {
        ((TextView) itemView).setText(model.getTitle());
    }
}
