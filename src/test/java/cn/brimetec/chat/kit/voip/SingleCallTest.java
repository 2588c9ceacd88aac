/*
 * Drives one-to-one calls through the UI on top of AVEngineKit: a video call started from a user's
 * profile, incoming calls that are answered, answered by voice or declined, and a call-back from a
 * call record in the chat. The session's peerAnswer, peerLeave and receiveCall play the other
 * user, u1002, who shows as 李四; the local user shows as 张三. Each finished call leaves a
 * CallStartMessageContent in PEER, so the newest message there is checked after a hang-up. The
 * time passed to idleFor shows up in the on-screen duration and in the recorded duration alike.
 */
package cn.brimetec.chat.kit.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.avenginekit.AVAudioManager;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class SingleCallTest extends CallTestBase {

    @Test
    public void videoCallFromUserInfoRunsItsControlsAndClosesWithTheReason() throws Exception {
        UserInfo user = new UserInfo();
        user.uid = "u1002";
        UserInfoActivity info = launch(new Intent().putExtra("userInfo", user), UserInfoActivity.class);
        // The profile's call button opens a chooser, and item 0 of it starts a call that the next
        // assertions find to be video, not audio only.
        click(info, R.id.voipChatButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        SingleCallActivity call = opened(SingleCallActivity.class);
        AVEngineKit.CallSession session = session();
        assertEquals(Arrays.asList("u1002"), session.getParticipantIds());
        assertFalse(session.isAudioOnly());
        assertEquals("李四", textOf(call, R.id.nameTextView));
        assertEquals("正在等待对方接受邀请", textOf(call, R.id.descTextView));
        assertTrue(visible(call, R.id.outgoingActionContainer));
        assertFalse(visible(call, R.id.connectedActionContainer));

        // peerAnswer marks u1002 connected, moves the session from Outgoing to Connected, stamps
        // connectedTime and tells the activity, which swaps in the connected controls and hides
        // the invitee block.
        session.peerAnswer("u1002");
        assertTrue(visible(call, R.id.connectedActionContainer));
        assertFalse(visible(call, R.id.inviteeInfoContainer));
        // 65000 ms after connecting reads 01:05 as minutes:seconds, and the same span becomes the
        // record's duration at hang-up, since end measures from connectedTime.
        idleFor(65000);
        assertEquals("01:05", textOf(call, R.id.durationTextView));
        // The peer's video fills the screen at first; tapping the small view swaps the two, so the
        // own feed, labelled with name and camera, goes full screen.
        assertEquals("李四", feeds(call, R.id.fullscreen_video_view).get(0));
        click(call, R.id.pip_video_view);
        assertEquals("张三\n前置摄像头", feeds(call, R.id.fullscreen_video_view).get(0));
        assertEquals("李四", feeds(call, R.id.pip_video_view).get(0));
        click(call, R.id.switchCameraImageView);
        assertEquals("张三\n后置摄像头", feeds(call, R.id.fullscreen_video_view).get(0));
        click(call, R.id.shareScreenImageView);
        assertEquals("张三\n共享屏幕", feeds(call, R.id.fullscreen_video_view).get(0));
        assertEquals("停止共享", textOf(call, R.id.shareScreenTextView));
        // One tap on the full-screen video hides the connected controls and a second tap brings
        // them back.
        click(call, R.id.fullscreen_video_view);
        assertFalse(visible(call, R.id.connectedActionContainer));
        click(call, R.id.fullscreen_video_view);
        assertTrue(visible(call, R.id.connectedActionContainer));
        click(call, R.id.minimizeImageView);
        assertTrue(shadowOf(call).isTaskMovedToBack());
        assertEquals(AVEngineKit.CallState.Connected, session.getState());

        // Going audio only mid-call runs setAudioOnly, whose didChangeMode callback makes the
        // description read 通话中 (in call).
        click(call, R.id.connectedAudioOnlyImageView);
        assertTrue(session.isAudioOnly());
        assertEquals("通话中", textOf(call, R.id.descTextView));
        click(call, R.id.muteImageView);
        assertTrue(session.isAudioMuted());
        assertTrue(selected(call, R.id.muteImageView));
        click(call, R.id.speakerImageView);
        assertEquals(AVAudioManager.AudioDevice.SPEAKER_PHONE, session.getAudioManager().getSelectedAudioDevice());
        assertTrue(selected(call, R.id.speakerImageView));
        // Hang-up ends the session with Hangup, so session() turns null; the local user started
        // the call, so the record is sent into PEER with direction Send and a duration that
        // formats to 01:05.
        click(call, R.id.outgoingHangupImageView);
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
        assertEquals(null, session());
        Message record = ChatManager.Instance().getMessages(PEER, 0, 1).get(0);
        assertEquals(MessageDirection.Send, record.direction);
        assertEquals("01:05", CallActivity.duration(((CallStartMessageContent) record.content).getDuration()));
    }

    /**
     * Plays u1002 calling in PEER with no other invitees; the session goes to the engine callback,
     * which has to open SingleCallActivity for opened to find it.
     */
    private static SingleCallActivity incoming(boolean audioOnly) {
        AVEngineKit.Instance().receiveCall("u1002", PEER, Collections.<String>emptyList(), audioOnly);
        return opened(SingleCallActivity.class);
    }

    @Test
    public void incomingCallIsAnsweredAnsweredByVoiceOrDeclined() throws Exception {
        SingleCallActivity call = incoming(false);
        assertEquals("邀请你视频通话", textOf(call, R.id.descTextView));
        assertTrue(visible(call, R.id.incomingActionContainer));
        click(call, R.id.acceptImageView);
        assertEquals(AVEngineKit.CallState.Connected, session().getState());
        assertTrue(visible(call, R.id.connectedActionContainer));
        // When the only peer of a Single conversation leaves, the call ends with RemoteHangup,
        // shown as 对方已挂断 (the other side hung up).
        session().peerLeave("u1002");
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());

        call = incoming(false);
        // Answering by voice turns this video call audio only, because answerCall(true) calls
        // setAudioOnly when the session is not audio only yet.
        click(call, R.id.incomingAudioOnlyImageView);
        assertTrue(session().isAudioOnly());
        assertEquals("通话中", textOf(call, R.id.descTextView));
        click(call, R.id.outgoingHangupImageView);
        assertTrue(call.isFinishing());

        call = incoming(true);
        assertEquals("邀请你语音通话", textOf(call, R.id.descTextView));
        click(call, R.id.acceptImageView);
        assertEquals("通话中", textOf(call, R.id.descTextView));
        assertTrue(visible(call, R.id.outgoingActionContainer));
        session().endCall();

        call = incoming(false);
        // Declining ends a call that never connected, so connectedTime is still 0 and the duration
        // is 0; u1002 started the call, so the record arrives as received from u1002.
        click(call, R.id.incomingHangupImageView);
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
        Message record = ChatManager.Instance().getMessages(PEER, 0, 1).get(0);
        assertEquals("u1002", record.sender);
        assertEquals(0, ((CallStartMessageContent) record.content).getDuration());
    }

    @Test
    public void callMessageShowsTheCallAndCallsBack() throws Exception {
        // This audio-only call to u1002 is answered and hung up after 5000 ms, which leaves a sent
        // record of 00:05.
        CallActivity.start(RuntimeEnvironment.getApplication(), PEER, Arrays.asList("u1002"), true);
        SingleCallActivity call = opened(SingleCallActivity.class);
        session().peerAnswer("u1002");
        idleFor(5000);
        click(call, R.id.outgoingHangupImageView);
        // A second record arrives from u1002: a video call (audioOnly false) with duration 0,
        // which the chat shows as 未接通 (not connected).
        CallStartMessageContent missed = new CallStartMessageContent("c1", Arrays.asList("u1002"), false, 0);
        ChatManager.Instance().receiveMessage("u1002", PEER, missed);

        android.app.Activity chat = open(PEER);
        // The two records are the newest items, so count - 2 is the 5 s call and count - 1 is the
        // missed one; tapping the latter calls back as a new Outgoing video call.
        int count = adapter(chat).getItemCount();
        assertEquals("通话时长 00:05", text(holder(chat, count - 2), R.id.contentTextView));
        assertEquals("未接通", text(holder(chat, count - 1), R.id.contentTextView));
        assertTrue(holder(chat, count - 1).itemView.findViewById(R.id.callTypeImageView).isSelected());
        tap(holder(chat, count - 1), R.id.contentTextView);
        opened(SingleCallActivity.class);
        assertEquals(Arrays.asList("u1002"), session().getParticipantIds());
        assertFalse(session().isAudioOnly());
        assertEquals(AVEngineKit.CallState.Outgoing, session().getState());
    }
}
