/*
 * Shows a one-to-one video call. Every refresh places the peer's and the user's feeds into the
 * fullscreen and small containers, reloads the peer's profile and sets each action row from the
 * call state. Two local flags, swapped and controlsHidden, are flipped by tap handlers that then
 * refresh, so the layout always follows from the session state plus these flags.
 */
package cn.brimetec.chat.kit.voip;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.GlideApp;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * A one-to-one video call: the peer's feed full screen and the user's small (a tap swaps them),
 * the controls of the state (a tap on the big feed hides or shows them once connected): answer,
 * answer with audio only or decline; go audio only or hang up; switch camera, share the screen.
 */
public class SingleVideoFragment extends CallFragment {
    FrameLayout pipVideoContainer;
    FrameLayout fullscreenVideoContainer;
    ViewGroup outgoingActionContainer;
    ViewGroup incomingActionContainer;
    ViewGroup connectedActionContainer;
    ViewGroup inviteeInfoContainer;
    ImageView portraitImageView;
    TextView nameTextView;
    TextView descTextView;
    TextView durationTextView;
    TextView shareScreenTextView;
    /**
     * When true, the user's own feed is fullscreen and the peer's sits in the small container.
     */
    private boolean swapped;
    /**
     * Read only for the connected row, and flipped only while Connected; in other states it keeps
     * whatever value it had.
     */
    private boolean controlsHidden;

    @Override
    protected int layout() {
        return R.layout.voip_single_video_fragment;
    }

    @Override
    protected void refresh() {
        super.refresh();
        String peer = session.getConversation().target;
        // Example: with swapped false the peer goes fullscreen and me() goes small; one tap on
        // swap reverses both calls.
        show(fullscreenVideoContainer, swapped ? me() : peer);
        show(pipVideoContainer, swapped ? peer : me());
        UserInfo info = ChatManager.Instance().getUserInfo(peer, false);
        GlideApp.with(this).load(info.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        nameTextView.setText(ChatManager.Instance().getUserDisplayName(peer));
        AVEngineKit.CallState state = session.getState();
        // Any state other than Incoming gets the waiting text.
        descTextView.setText(state == AVEngineKit.CallState.Incoming ? "邀请你视频通话" : "正在等待对方接受邀请");
        boolean connected = state == AVEngineKit.CallState.Connected;
        // At most one action row shows. Incoming, Outgoing and Connected each own one row, and in
        // any other state all three are hidden.
        inviteeInfoContainer.setVisibility(connected ? View.GONE : View.VISIBLE);
        incomingActionContainer.setVisibility(state == AVEngineKit.CallState.Incoming ? View.VISIBLE : View.GONE);
        outgoingActionContainer.setVisibility(state == AVEngineKit.CallState.Outgoing ? View.VISIBLE : View.GONE);
        connectedActionContainer.setVisibility(connected && !controlsHidden ? View.VISIBLE : View.GONE);
        // The label names the opposite of the current sharing state.
        shareScreenTextView.setText(session.isScreenSharing() ? "停止共享" : "共享屏幕");
    }

    void setSwappedFeeds() {
        swapped = !swapped;
        refresh();
    }

    void toggleCallControlVisibility() {
        // Taps are ignored before the call connects, so the answer and waiting rows can't be
        // hidden.
        if (session.getState() == AVEngineKit.CallState.Connected) {
            controlsHidden = !controlsHidden;
            refresh();
        }
    }

    void accept() {
        // False answers with video; audioAccept passes true to answer audio-only.
        session.answerCall(false);
    }

    void audioAccept() {
        session.answerCall(true);
    }

    void audioCall() {
        // Only flags the session; nothing in this fragment swaps the screen afterwards.
        session.setAudioOnly(true);
    }

    void hangUp() {
        hangup();
    }
}
