/*
 * Holds the title text view of one child row for reuse.
 */
package cn.brimetec.chat.app.adapter;

import android.widget.TextView;

class ChildViewHolder {
        TextView tvTitle;

}
