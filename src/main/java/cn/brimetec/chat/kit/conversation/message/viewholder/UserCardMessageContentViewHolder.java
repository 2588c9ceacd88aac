/*
 * Shows a shared user card with the name, user id and portrait taken from the card itself. A tap
 * opens UserInfoActivity for that user.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.message.CardMessageContent;
import cn.wildfirechat.model.UserInfo;

import com.hsuccess.uikit.R;

/**
 * A user's card: portrait, name and id; a tap opens the user's info.
 */
@MessageContentType(CardMessageContent.class)
@EnableContextMenu
public class UserCardMessageContentViewHolder extends NormalMessageContentViewHolder {
    /**
     * These hide the base class's portraitImageView and nameTextView. This class's code writes to
     * its own fields, while the base onBind fills the inherited ones with the sender.
     */
    ImageView portraitImageView;
    TextView nameTextView;
    TextView userIdTextView;

    public UserCardMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        CardMessageContent card = (CardMessageContent) message.message.content;
        nameTextView.setText(card.getName());
        userIdTextView.setText(card.getUserId());
        GlideApp.with(fragment).load(card.getPortrait()).placeholder(R.mipmap.avatar_def).into(portraitImageView);
    }

    void onUserCardClick() {
        UserInfo user = new UserInfo();
        // Only uid is set, and every other field of the UserInfo passed as the extra keeps its
        // default.
        user.uid = ((CardMessageContent) message.message.content).getUserId();
        fragment.startActivity(new Intent(fragment.getContext(), UserInfoActivity.class).putExtra("userInfo", user));
    }
}
