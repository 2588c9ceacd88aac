package cn.brimetec.chat.kit.contact.newfriend;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * A friend request: who sent it and its text; accept while it is pending, else "已添加".
 */
public class FriendRequestViewHolder extends RecyclerView.ViewHolder {
    ImageView portraitImageView;
    TextView nameTextView;
    TextView introTextView;
    Button acceptButton;
    TextView acceptStatusTextView;
    private FriendRequest request;

    public FriendRequestViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(FriendRequest request) {
        this.request = request;
        UserInfo user = ChatManager.Instance().getUserInfo(request.from, false);
        nameTextView.setText(user.displayName);
        introTextView.setText(request.reason);
        Glide.with(itemView).load(user.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        acceptButton.setVisibility(request.status == 0 ? View.VISIBLE : View.GONE);
        acceptStatusTextView.setVisibility(request.status == 0 ? View.GONE : View.VISIBLE);
    }

    void accept() {
        ChatManager.Instance().handleFriendRequest(request.from, true);
        onBind(request);
    }
}
