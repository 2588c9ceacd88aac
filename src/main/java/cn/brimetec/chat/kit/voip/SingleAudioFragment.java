/*
 * Shows a one-to-one audio call. Each refresh reloads the peer's portrait and name from the
 * conversation target, then derives the status text and which action row is visible from the
 * session state. The answer action always accepts audio-only.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.GlideApp;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * A one-to-one audio call: the peer, the state, answer or decline while it rings, then mute,
 * speaker and hang up.
 */
public class SingleAudioFragment extends CallFragment {
    ImageView portraitImageView;
    TextView nameTextView;
    ImageView muteImageView;
    ImageView spearImageView;
    ViewGroup incomingActionContainer;
    ViewGroup outgoingActionContainer;
    TextView descTextView;
    TextView durationTextView;

    @Override
    protected int layout() {
        return R.layout.voip_single_audio_fragment;
    }

    @Override
    protected void refresh() {
        super.refresh();
        UserInfo peer = ChatManager.Instance().getUserInfo(session.getConversation().target, false);
        GlideApp.with(this).load(peer.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        nameTextView.setText(ChatManager.Instance().getUserDisplayName(peer.uid));
        AVEngineKit.CallState state = session.getState();
        // There are three cases: Incoming shows the invitation text and the answer/decline row,
        // Outgoing shows the waiting text, and any other state, such as Connected, shows the
        // in-call text. Both non-incoming cases show the outgoing row.
        boolean incoming = state == AVEngineKit.CallState.Incoming;
        descTextView.setText(incoming ? "邀请你语音通话" : state == AVEngineKit.CallState.Outgoing ? "正在等待对方接受邀请" : "通话中");
        incomingActionContainer.setVisibility(incoming ? View.VISIBLE : View.GONE);
        outgoingActionContainer.setVisibility(incoming ? View.GONE : View.VISIBLE);
    }

    void speakerClick() {
        speaker();
    }

    void onCallConnect() {
        // Answers with audio only set to true, matching this screen.
        session.answerCall(true);
    }
}
