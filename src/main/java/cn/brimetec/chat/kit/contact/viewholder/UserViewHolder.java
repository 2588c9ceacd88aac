/*
 * Binds one user to a contact-list row. A null category or desc hides that view instead of leaving
 * it blank, the name comes from ChatManager's display name for the uid, and the portrait loads
 * through Glide.
 */
package cn.brimetec.chat.kit.contact.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * A user row: portrait, name (the alias first), a note, and the letter title above the first user
 * of a letter.
 */
public class UserViewHolder extends RecyclerView.ViewHolder {
    ImageView portraitImageView;
    TextView nameTextView;
    TextView descTextView;
    TextView categoryTextView;

    public UserViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(UserInfo user, String category, String desc) {
        categoryTextView.setText(category);
        categoryTextView.setVisibility(category == null ? View.GONE : View.VISIBLE);
        // The name is looked up by uid on each bind rather than read from the fields of the passed
        // UserInfo.
        nameTextView.setText(ChatManager.Instance().getUserDisplayName(user.uid));
        descTextView.setText(desc);
        descTextView.setVisibility(desc == null ? View.GONE : View.VISIBLE);
        // Glide shows the default avatar until the portrait loads. Binding a recycled row starts a
        // new load into the same ImageView.
        Glide.with(itemView).load(user.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
    }
}
