/*
 * Base for the fragments a CallActivity shows. onViewCreated takes the activity's session and
 * registers this fragment as its callback; engine events then lead to refresh(). refresh restarts
 * the once-a-second duration ticker and copies the toggle states into the selected flag of
 * whichever button views the subclass layout has. didChangeMode asks the activity to choose a
 * fragment again. Subclasses supply layout() and can draw participants with showParticipants.
 */
package cn.brimetec.chat.kit.voip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.gridlayout.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.wildfirechat.avenginekit.AVAudioManager;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.ConferenceInviteMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * What the call screens share: the session of the host CallActivity (this fragment is its
 * callback), the duration, the on/off state of the mute, speaker, video and share-screen buttons,
 * the participants' views (plain views stand in for their video) and the call's handlers.
 */
public abstract class CallFragment extends SingleVideoFragmentTX {
    private static final int PICK_USERS = 100;
    protected AVEngineKit.CallSession session;
    /**
     * Bound to the main looper, so the ticker updates views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            // Shows the time elapsed since the session's connected time only while Connected; in
            // any other state both labels are cleared.
            String text = session.getState() == AVEngineKit.CallState.Connected
                    ? CallActivity.duration(SystemClock.elapsedRealtime() - session.getConnectedTime()) : "";
            for (int id : new int[]{R.id.durationTextView, R.id.fullScreenDurationTextView}) {
                // A subclass layout may lack either label, so missing ones are skipped.
                TextView view = getView().findViewById(id);
                if (view != null) {
                    view.setText(text);
                }
            }
            // Reschedules itself, so one run() starts a chain that lasts until removeCallbacks.
            handler.postDelayed(this, 1000);
        }
    };

    protected abstract int layout();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires a CallActivity host whose session is already set; afterViews sets it before
        // showCall adds this fragment.
        session = ((CallActivity) getActivity()).session;
        // From here the engine reports events to this fragment, so the most recently shown
        // fragment is the callback.
        session.setCallback(this);
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(ticker);
    }

    /** Shows the call's state (the duration from now on each second); subclasses add their own views. */
    protected void refresh() {
        // Removing first keeps a single ticker chain. Without it, each refresh would start another
        // chain and the labels would update several times a second.
        handler.removeCallbacks(ticker);
        ticker.run();
        select(R.id.muteImageView, session.isAudioMuted());
        // Selected means the loudspeaker is on; any other device, such as the earpiece, shows it
        // as off.
        select(R.id.speakerImageView, session.getAudioManager().getSelectedAudioDevice() == AVAudioManager.AudioDevice.SPEAKER_PHONE);
        select(R.id.videoImageView, session.isVideoMuted());
        select(R.id.shareScreenImageView, session.isScreenSharing());
    }

    private void select(int id, boolean on) {
        View view = getView().findViewById(id);
        if (view != null) {
            view.setSelected(on);
        }
    }

    protected static String me() {
        return ChatManager.Instance().getUserId();
    }

    /** What the call shows of a participant: the user's camera, screen or muting, or a peer not in yet. */
    protected String status(String userId) {
        // For a peer, the only status is whether they have connected; an empty string means
        // connected.
        if (!userId.equals(me())) {
            return session.isConnected(userId) ? "" : "等待接听";
        }
        // For the local user, muted audio with the front camera gives "静音 前置摄像头". On an audio-only
        // call, muted audio gives "静音 ", which the final trim turns into "静音".
        String status = session.isAudioMuted() ? "静音 " : "";
        if (!session.isAudioOnly()) {
            // Screen sharing outranks a muted video, which outranks which camera is in use.
            status += session.isScreenSharing() ? "共享屏幕" : session.isVideoMuted() ? "视频已关闭" : session.isFrontCamera() ? "前置摄像头" : "后置摄像头";
        }
        return status.trim();
    }

    /** A participant's plain view (in place of the video): the name and the status. */
    protected View participantView(String userId) {
        TextView view = new TextView(getContext());
        String status = status(userId);
        // The status goes on a second line only when it is non-empty, so a connected peer shows
        // just the name.
        view.setText(ChatManager.Instance().getUserDisplayName(userId) + (status.isEmpty() ? "" : "\n" + status));
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 24, 24, 24);
        view.setBackgroundColor(userId.equals(me()) ? 0xFF37474F : 0xFF00695C);
        return view;
    }

    protected void show(FrameLayout container, String userId) {
        container.removeAllViews();
        container.addView(participantView(userId), new FrameLayout.LayoutParams(-1, -1));
    }

    /** The first peer in (else the user) in the focus frame if there is one, everyone else in the grid. */
    protected void showParticipants(GridLayout grid, FrameLayout focus) {
        List<String> all = session.getParticipantIds();
        // Puts the local user first, so the grid lists me before the peers.
        all.add(0, me());
        String focused = null;
        if (focus != null) {
            // The local user is the focus until a peer connects; the first connected peer in
            // participant order takes the focus.
            focused = me();
            for (String id : session.getParticipantIds()) {
                if (session.isConnected(id)) {
                    focused = id;
                    break;
                }
            }
            show(focus, focused);
        }
        grid.removeAllViews();
        for (String id : all) {
            // The focused user is left out of the grid. With no focus frame, focused stays null
            // and everyone, me included, goes in the grid.
            if (!id.equals(focused)) {
                grid.addView(participantView(id));
            }
        }
    }

    /**
     * Delegates to the activity, so the reason toast and finish() happen in one place.
     */
    @Override
    public void didCallEndWithReason(AVEngineKit.CallEndReason callEndReason) {
        ((CallActivity) getActivity()).didCallEndWithReason(callEndReason);
    }

    @Override
    public void didChangeState(AVEngineKit.CallState callState) {
        refresh();
    }

    @Override
    public void didParticipantJoined(String s) {
        refresh();
    }

    @Override
    public void didParticipantConnected(String s) {
        refresh();
    }

    @Override
    public void didParticipantLeft(String s, AVEngineKit.CallEndReason callEndReason) {
        refresh();
    }

    /**
     * A change of mode can need a different fragment, so the activity's showCall chooses again.
     */
    @Override
    public void didChangeMode(boolean b) {
        ((CallActivity) getActivity()).showCall();
    }

    @Override
    public void didVideoMuted(String s, boolean b) {
        refresh();
    }

    @Override
    public void didAudioDeviceChanged(AVAudioManager.AudioDevice audioDevice) {
        refresh();
    }

    public void mute() {
        session.muteAudio(!session.isAudioMuted());
        refresh();
    }

    public void speaker() {
        AVAudioManager manager = session.getAudioManager();
        // Switches between loudspeaker and earpiece; from any other device it goes to the
        // loudspeaker. No refresh here, so the button follows the next refresh call.
        manager.selectAudioDevice(manager.getSelectedAudioDevice() == AVAudioManager.AudioDevice.SPEAKER_PHONE
                ? AVAudioManager.AudioDevice.EARPIECE : AVAudioManager.AudioDevice.SPEAKER_PHONE);
    }

    public void video() {
        // No refresh here; the button's state follows the next refresh, such as the one
        // didVideoMuted makes.
        session.muteVideo(!session.isVideoMuted());
    }

    public void switchCamera() {
        session.switchCamera();
        refresh();
    }

    public void shareScreen() {
        session.setScreenSharing(!session.isScreenSharing());
        refresh();
    }

    /** The screen goes to the back; the call goes on. */
    public void minimize() {
        getActivity().moveTaskToBack(true);
    }

    public void hangup() {
        session.endCall();
    }

    /** Picks users (a group call: among the group's members) to invite. */
    public void addParticipant() {
        // Stays null outside group calls. For a group call, the list holds every member except the
        // local user.
        ArrayList<String> candidates = null;
        Conversation conversation = session.getConversation();
        if (conversation != null && conversation.type == Conversation.ConversationType.Group) {
            candidates = new ArrayList<>();
            for (GroupMember member : ChatManager.Instance().getGroupMembers(conversation.target, false)) {
                if (!member.memberId.equals(me())) {
                    candidates.add(member.memberId);
                }
            }
        }
        startActivityForResult(PickUserFragment.buildIntent(getContext(), "邀请成员", candidates, new ArrayList<>(session.getParticipantIds())), PICK_USERS);
    }

    /** Invites the picked users not in yet: into the call, or to the conference by a message each. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_USERS || resultCode != Activity.RESULT_OK) {
            return;
        }
        List<String> invited = data.getStringArrayListExtra("userIds");
        // Drops users already in the call and the local user. For example, picking A, B and me
        // while B is in the call leaves only A.
        invited.removeAll(session.getParticipantIds());
        invited.remove(me());
        // A normal call adds the users to the session directly. A conference instead sends each
        // one a one-to-one invite message built from the session's details.
        if (!session.isConference()) {
            session.inviteNewParticipants(invited);
            return;
        }
        for (String userId : invited) {
            Message message = new Message();
            message.conversation = new Conversation(Conversation.ConversationType.Single, userId, 0);
            message.content = new ConferenceInviteMessageContent(session.getCallId(), session.getPin(), session.getHost(), session.getTitle(),
                    session.getDesc(), session.isAudioOnly(), session.isAudience(), session.isAdvanced());
            ChatManager.Instance().sendMessage(message);
        }
        // The count is taken after filtering, so it covers only the users actually sent invites
        // and can be 0.
        Toast.makeText(getContext(), "已邀请" + invited.size() + "人", Toast.LENGTH_SHORT).show();
    }
}
