/*
 * Runs group calls end to end through the call engine. The peer side is driven through
 * receiveCall, peerAnswer and peerLeave, and the user side by clicks on MultiCallActivity. The
 * video test covers the invite screen, the tiles after accepting, the mute, camera, video and
 * screen-share toggles in the own tile, adding a participant, minimizing, the end once everyone
 * has left, and redialing from the call record. The audio test covers declining, then accepting
 * with speaker, mute and hang-up.
 */
package cn.brimetec.chat.kit.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.wildfirechat.avenginekit.AVAudioManager;
import cn.wildfirechat.avenginekit.AVEngineKit;

import com.hsuccess.R;

public class MultiCallTest extends CallTestBase {

    @Test
    public void groupVideoCallIsAcceptedRunsItsControlsInvitesAndEndsWhenAllLeft() throws Exception {
        // A group call from u1002 that also invites u1003. false gives a video call, where the
        // audio test passes true. Before accepting, the grid lists the two others.
        AVEngineKit.CallSession session = AVEngineKit.Instance().receiveCall("u1002", GROUP, Arrays.asList("u1003"), false);
        MultiCallActivity call = opened(MultiCallActivity.class);
        assertEquals("李四 邀请你视频通话", textOf(call, R.id.invitorTextView));
        assertEquals(2, ((RecyclerView) call.findViewById(R.id.participantGridView)).getAdapter().getItemCount());
        click(call, R.id.acceptImageView);
        // After accepting, the inviter takes the focus frame. The grid holds the own tile with its
        // camera state and the other invitee marked as waiting.
        assertEquals(Arrays.asList("李四"), feeds(call, R.id.focusVideoContainerFrameLayout));
        assertEquals(Arrays.asList("张三\n前置摄像头", "王工\n等待接听"), feeds(call, R.id.videoContainerGridLayout));
        click(call, R.id.muteImageView);
        click(call, R.id.switchCameraImageView);
        // Each toggle rewrites the status line of the own tile, and all three toggle buttons end
        // up selected.
        assertEquals("张三\n静音 后置摄像头", feeds(call, R.id.videoContainerGridLayout).get(0));
        click(call, R.id.videoImageView);
        assertEquals("张三\n静音 视频已关闭", feeds(call, R.id.videoContainerGridLayout).get(0));
        click(call, R.id.shareScreenImageView);
        assertEquals("张三\n静音 共享屏幕", feeds(call, R.id.videoContainerGridLayout).get(0));
        assertTrue(selected(call, R.id.muteImageView) && selected(call, R.id.videoImageView) && selected(call, R.id.shareScreenImageView));

        click(call, R.id.addParticipantImageView);
        Intent pick = shadowOf(call).getNextStartedActivity();
        // The picker opens as a fragment host, with the group members as candidates and the
        // current participants pre-checked. Returning with u1004 added puts u1004 into the session
        // and the grid as waiting.
        assertEquals(PickUserFragment.class.getName(), pick.getStringExtra("fragment"));
        assertEquals(Arrays.asList("u1002", "u1003", "u1004"), pick.getBundleExtra("args").getStringArrayList("candidates"));
        assertEquals(Arrays.asList("u1002", "u1003"), pick.getBundleExtra("args").getStringArrayList("checked"));
        shadowOf(call).receiveResult(pick, Activity.RESULT_OK, picked("u1002", "u1003", "u1004"));
        assertEquals(Arrays.asList("u1002", "u1003", "u1004"), session.getParticipantIds());
        assertEquals("赵六\n等待接听", feeds(call, R.id.videoContainerGridLayout).get(2));
        session.peerAnswer("u1003");
        // Answering removes the waiting label from that tile.
        assertEquals("王工", feeds(call, R.id.videoContainerGridLayout).get(1));
        click(call, R.id.minimizeImageView);
        assertTrue(shadowOf(call).isTaskMovedToBack());

        // Three seconds pass before everyone leaves, which is why the record later shows 00:03.
        idleFor(3000);
        for (String userId : Arrays.asList("u1002", "u1003", "u1004")) {
            session.peerLeave(userId);
        }
        // When the last other participant leaves, a toast says so and the screen finishes.
        assertEquals("其他人都已离开", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());

        // the record in the group calls the same people again
        Activity chat = open(GROUP);
        // Tapping the call record dials the same three people again. The result is a new outgoing
        // session with the own tile in focus and three tiles in the grid.
        assertEquals("通话时长 00:03", text(last(chat), R.id.contentTextView));
        tap(last(chat), R.id.contentTextView);
        call = opened(MultiCallActivity.class);
        assertEquals(Arrays.asList("u1002", "u1003", "u1004"), session().getParticipantIds());
        assertEquals(AVEngineKit.CallState.Outgoing, session().getState());
        assertEquals(Arrays.asList("张三\n前置摄像头"), feeds(call, R.id.focusVideoContainerFrameLayout));
        assertEquals(3, feeds(call, R.id.videoContainerGridLayout).size());
    }

    @Test
    public void groupAudioCallIsDeclinedOrAcceptedWithSpeakerMuteAndHangUp() throws Exception {
        // An audio call with no other invitees. Hanging up before accepting ends it with a toast
        // and closes the screen.
        AVEngineKit.Instance().receiveCall("u1002", GROUP, Collections.<String>emptyList(), true);
        MultiCallActivity call = opened(MultiCallActivity.class);
        assertEquals("李四 邀请你语音通话", textOf(call, R.id.invitorTextView));
        click(call, R.id.hangupImageView);
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());

        AVEngineKit.CallSession session = AVEngineKit.Instance().receiveCall("u1002", GROUP, Arrays.asList("u1004"), true);
        call = opened(MultiCallActivity.class);
        click(call, R.id.acceptImageView);
        // The audio tiles list the own tile first, then the inviter, then the invitee still
        // waiting.
        assertEquals(Arrays.asList("张三", "李四", "赵六\n等待接听"), feeds(call, R.id.audioContainerGridLayout));
        click(call, R.id.speakerImageView);
        assertEquals(AVAudioManager.AudioDevice.SPEAKER_PHONE, session.getAudioManager().getSelectedAudioDevice());
        assertTrue(selected(call, R.id.speakerImageView));
        click(call, R.id.muteImageView);
        assertEquals("张三\n静音", feeds(call, R.id.audioContainerGridLayout).get(0));
        // Hanging up returns the session to Idle and finishes the screen.
        click(call, R.id.hangupImageView);
        assertEquals(AVEngineKit.CallState.Idle, session.getState());
        assertTrue(call.isFinishing());
    }
}
