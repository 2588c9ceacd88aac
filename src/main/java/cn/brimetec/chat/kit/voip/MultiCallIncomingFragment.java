/*
 * Shows a group call invitation. Each refresh loads the initiator's portrait and name and lists
 * the session's participants. Any state change hands control back to the activity, which picks the
 * next screen, and accept answers in the invitation's own media mode.
 */
package cn.brimetec.chat.kit.voip;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * A group call ringing: who invites, who else is in it; accept (the call's screen follows) or hang up.
 */
public class MultiCallIncomingFragment extends CallFragment {
    ImageView invitorImageView;
    TextView invitorTextView;
    RecyclerView participantRecyclerView;
    ImageView acceptImageView;

    @Override
    protected int layout() {
        return R.layout.voip_multi_incoming_fragment;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // The initiator's profile supplies both the portrait and the uid used for the display
        // name.
        UserInfo invitor = ChatManager.Instance().getUserInfo(session.getInitiator(), false);
        GlideApp.with(this).load(invitor.portrait).placeholder(R.mipmap.avatar_def).into(invitorImageView);
        // The suffix follows the session's audio-only flag, choosing the voice or the video
        // invitation wording.
        invitorTextView.setText(ChatManager.Instance().getUserDisplayName(invitor.uid) + (session.isAudioOnly() ? " 邀请你语音通话" : " 邀请你视频通话"));
        // A new adapter and layout manager are built on each refresh, replacing the previous ones.
        UserListAdapter adapter = new UserListAdapter(this);
        adapter.setUsers(session.getParticipantIds());
        participantRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        participantRecyclerView.setAdapter(adapter);
    }

    /**
     * Ignores which state arrived because showCall re-reads the session: an answered call moves to
     * the audio or video screen, while a still-Incoming session gets a fresh incoming screen.
     */
    @Override
    public void didChangeState(AVEngineKit.CallState callState) {
        ((CallActivity) getActivity()).showCall();
    }

    /**
     * Passing isAudioOnly keeps the mode of the invitation, so an audio invitation is answered
     * audio-only and a video one with video.
     */
    void accept() {
        session.answerCall(session.isAudioOnly());
    }
}
