/*
 * Binds one GroupInfo to a row, loading the portrait with Glide and the default avatar as
 * placeholder. The first flag switches between the category title and the divider, so exactly one
 * of the two shows on any row.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import cn.wildfirechat.model.GroupInfo;

import com.hsuccess.uikit.R;

/**
 * A group row: portrait and name; the first row carries the title, the others a divider.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    ImageView portraitImageView;
    TextView nameTextView;
    TextView categoryTextView;
    View dividerLine;

    public GroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(GroupInfo group, boolean first) {
        nameTextView.setText(group.name);
        Glide.with(itemView).load(group.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        categoryTextView.setVisibility(first ? View.VISIBLE : View.GONE);
        dividerLine.setVisibility(first ? View.GONE : View.VISIBLE);
    }
}
