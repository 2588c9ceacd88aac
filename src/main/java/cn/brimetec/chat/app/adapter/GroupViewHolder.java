/*
 * Holds a group row's title text view and one image view for reuse.
 */
package cn.brimetec.chat.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {

    TextView tvTitle;
    ImageView ivGroupDown;
}
