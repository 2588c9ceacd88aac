/*
 * ButterKnife binds the two views once in the constructor. Each onBind then looks up the user by
 * id and fills in the name and portrait.
 */
package cn.brimetec.chat.kit.settings.blacklist;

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
 * A blacklisted user: portrait and name.
 */
public class BlacklistViewHolder extends RecyclerView.ViewHolder {
    ImageView portraitImageView;
    TextView userNameTextView;

    public BlacklistViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(String userId) {
        // The user info is read with false as the second argument, the same way the group screens
        // read group info.
        UserInfo user = ChatManager.Instance().getUserInfo(userId, false);
        // The name comes from getUserDisplayName rather than from fields on the looked-up user.
        userNameTextView.setText(ChatManager.Instance().getUserDisplayName(userId));
        // Glide shows the default avatar until the portrait loads.
        Glide.with(itemView).load(user.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
    }
}
