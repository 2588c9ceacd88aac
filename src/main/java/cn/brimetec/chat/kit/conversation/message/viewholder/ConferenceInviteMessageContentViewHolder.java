/*
 * Shows a conference invitation and lets the user join it. onBind loads the host's portrait
 * through ChatManager and Glide, then fills in the title and description. joinConference passes
 * every field of the invitation to AVEngineKit and then opens ConferenceActivity.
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
import cn.brimetec.chat.kit.voip.conference.ConferenceActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.ConferenceInviteMessageContent;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * An invitation to a conference: the host's portrait, title and description; a tap joins it.
 */
@MessageContentType(ConferenceInviteMessageContent.class)
@EnableContextMenu
public class ConferenceInviteMessageContentViewHolder extends NormalMessageContentViewHolder {
    ImageView hostPortraitImageView;
    TextView titleTextView;
    TextView descTextView;

    public ConferenceInviteMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        ConferenceInviteMessageContent invite = (ConferenceInviteMessageContent) message.message.content;
        // Glide is tied to the fragment, and the default avatar shows until the portrait loads.
        GlideApp.with(fragment).load(ChatManager.Instance().getUserInfo(invite.getHost(), false).portrait)
                .placeholder(R.mipmap.avatar_def).into(hostPortraitImageView);
        titleTextView.setText(invite.getTitle());
        descTextView.setText(invite.getDesc());
    }

    void joinConference() {
        ConferenceInviteMessageContent c = (ConferenceInviteMessageContent) message.message.content;
        // The engine gets callId, pin, host, title, description and the audio-only, audience and
        // advanced flags straight from the message, with null as the last argument.
        AVEngineKit.Instance().joinConference(c.getCallId(), c.getPin(), c.getHost(), c.getTitle(), c.getDesc(), c.isAudioOnly(), c.isAudience(), c.isAdvanced(), null);
        // The activity starts only after the engine call returns, so the two steps always run in
        // this order.
        fragment.startActivity(new Intent(fragment.getContext(), ConferenceActivity.class));
    }
}
