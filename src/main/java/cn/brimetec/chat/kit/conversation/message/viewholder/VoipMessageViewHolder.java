/*
 * Shows a call record and starts a new call of the same kind on tap. onBind reads the duration and
 * the audio-only flag from the CallStartMessageContent. call() rebuilds the list of people to call
 * from the conversation and the message and hands it to CallActivity.start.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.voip.CallActivity;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * A call in the chat: audio or video, how long it lasted; a tap calls again (the same kind of call,
 * with the peer or with the group call's others).
 */
@MessageContentType(CallStartMessageContent.class)
@EnableContextMenu
public class VoipMessageViewHolder extends NormalMessageContentViewHolder {
    TextView textView;
    ImageView callTypeImageView;

    public VoipMessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        CallStartMessageContent content = (CallStartMessageContent) message.message.content;
        // A zero or negative duration counts as unanswered; any other value is formatted by
        // CallActivity.duration.
        textView.setText(content.getDuration() > 0 ? "通话时长 " + CallActivity.duration(content.getDuration()) : "未接通");
        // The selected state marks video calls, and audio-only calls leave the icon unselected.
        callTypeImageView.setSelected(!content.isAudioOnly());
    }

    void call(View view) {
        CallStartMessageContent content = (CallStartMessageContent) message.message.content;
        Conversation conversation = message.message.conversation;
        // A single chat calls its target, and other conversations reuse the message's target ids.
        // Copying into a new ArrayList lets remove() work, because singletonList cannot be
        // changed.
        List<String> targets = new ArrayList<>(conversation.type == Conversation.ConversationType.Single
                ? Collections.singletonList(conversation.target) : content.getTargetIds());
        // Drops the current user, so targets [a, me, b] become [a, b]. If the id is not in the
        // list, the list stays as it is.
        targets.remove(ChatManager.Instance().getUserId());
        CallActivity.start(fragment.getContext(), conversation, targets, content.isAudioOnly());
    }
}
