/*
 * Fills one conversation row from a ConversationInfo and wires the tap that opens
 * ConversationActivity for that conversation. onBind delegates to the protected
 * onBindConversationInfo, so subclasses can change the binding while keeping the public entry
 * point. The fragment passed in is both the Glide lifecycle owner and the starter of the chat
 * activity. The adapter argument is accepted but not stored.
 */
package cn.brimetec.chat.kit.conversationlist.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationViewModel;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

import com.blankj.utilcode.util.TimeUtils;
import com.hsuccess.uikit.R;

/**
 * A conversation row: name, portrait, time and digest of the last message, the unread count (a red
 * dot when silent), the silent mark and a failed-send mark; a tap opens the chat.
 */
public class ConversationViewHolder extends RecyclerView.ViewHolder {
    TextView nameTextView;
    TextView timeTextView;
    ImageView portraitImageView;
    ImageView silentImageView;
    TextView unreadCountTextView;
    View redDotView;
    TextView contentTextView;
    TextView promptTextView;
    ImageView statusImageView;
    protected Fragment fragment;

    public ConversationViewHolder(Fragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
    }

    public void onBind(ConversationInfo conversationInfo) {
        onBindConversationInfo(conversationInfo);
    }

    protected void onBindConversationInfo(ConversationInfo conversationInfo) {
        final Conversation conversation = conversationInfo.conversation;
        // Only single and channel conversations look up a portrait, from the user or channel info.
        // Any other type, such as a group, passes null, and Glide then shows the default avatar.
        String portrait = conversation.type == Conversation.ConversationType.Single ? ChatManager.Instance().getUserInfo(conversation.target, false).portrait
                : conversation.type == Conversation.ConversationType.Channel ? ChatManager.Instance().getChannelInfo(conversation.target, false).portrait : null;
        nameTextView.setText(WfcUIKit.getAppScopeViewModel(ConversationViewModel.class).conversationName(conversation));
        GlideApp.with(fragment).load(portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        // Shows month-day and hour:minute with no year, e.g. 03-07 14:05.
        timeTextView.setText(TimeUtils.millis2String(conversationInfo.timestamp, "MM-dd HH:mm"));
        // A conversation with no last message shows an empty digest instead of reading content
        // from null.
        contentTextView.setText(conversationInfo.lastMessage == null ? "" : conversationInfo.lastMessage.content.digest(conversationInfo.lastMessage));
        int unread = conversationInfo.unreadCount.unread;
        unreadCountTextView.setText(String.valueOf(unread));
        // With unread messages, exactly one of the count and the red dot shows: the count for
        // normal conversations, the dot for silent ones. For example, 3 unread in a silent chat
        // shows only the dot; with 0 unread both are hidden.
        unreadCountTextView.setVisibility(unread > 0 && !conversationInfo.isSilent ? View.VISIBLE : View.GONE);
        redDotView.setVisibility(unread > 0 && conversationInfo.isSilent ? View.VISIBLE : View.GONE);
        silentImageView.setVisibility(conversationInfo.isSilent ? View.VISIBLE : View.GONE);
        // The prompt view follows the pinned (isTop) flag, not any prompt text.
        promptTextView.setVisibility(conversationInfo.isTop ? View.VISIBLE : View.GONE);
        statusImageView.setVisibility(conversationInfo.lastMessage != null && conversationInfo.lastMessage.status == MessageStatus.Send_Failure ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled row opens the conversation it now
        // shows, captured in the final local.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(fragment.getActivity(), ConversationActivity.class);
                intent.putExtra("conversation", conversation);
                fragment.startActivity(intent);
            }
        });
    }
}
