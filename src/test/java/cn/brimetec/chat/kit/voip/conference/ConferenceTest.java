/*
 * Drives conferences through the UI: one is created from the main menu, its controls are worked,
 * more users are invited and it is hung up; another is joined from an invite message and survives
 * a network drop through the rejoin dialog. A conference session has no conversation, so hanging
 * up leaves no call record, and invitations go out as ConferenceInviteMessageContent in each
 * invitee's Single conversation. The local user is u1001, shown as 张三.
 */
package cn.brimetec.chat.kit.voip.conference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.kit.voip.CallTestBase;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.ConferenceInviteMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class ConferenceTest extends CallTestBase {

    /**
     * Returns whatever view has the id as a CompoundButton, so an id of any other view type fails
     * with ClassCastException.
     */
    private static CompoundButton switchOf(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void createdConferenceRunsItsControlsInvitesAndClosesOnHangUp() throws Exception {
        CreateConferenceActivity create = fromMenu(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.createConference, CreateConferenceActivity.class);
        // The create button stays disabled while title and description are empty and is enabled
        // once both are typed.
        assertFalse(create.findViewById(R.id.createConferenceBtn).isEnabled());
        type(create, R.id.conferenceTitleTextInputEditText, "周例会");
        type(create, R.id.conferenceDescTextInputEditText, "本周进度");
        assertTrue(create.findViewById(R.id.createConferenceBtn).isEnabled());
        // Turning advanced on forces audience on and locks it; with advanced off again, audience
        // is cleared and video turned on, so the session is neither audience, advanced nor audio
        // only.
        switchOf(create, R.id.advancedSwitch).setChecked(true);
        assertTrue(switchOf(create, R.id.audienceSwitch).isChecked());
        assertFalse(switchOf(create, R.id.audienceSwitch).isEnabled());
        switchOf(create, R.id.advancedSwitch).setChecked(false);
        switchOf(create, R.id.audienceSwitch).setChecked(false);
        switchOf(create, R.id.videoSwitch).setChecked(true);
        click(create, R.id.createConferenceBtn);
        assertTrue(create.isFinishing());

        // startConference makes the local user the host and opens the session already Connected,
        // with a random call id and a 4-digit pin.
        ConferenceActivity conference = opened(ConferenceActivity.class);
        AVEngineKit.CallSession session = session();
        assertEquals("周例会", session.getTitle());
        assertEquals("u1001", session.getHost());
        assertFalse(session.isAudioOnly() || session.isAudience() || session.isAdvanced());
        // Alone, the own feed holds the focus and the member count of 1 covers only the local
        // user; once 李四 enters he takes the focus and the count becomes 2.
        assertEquals(Arrays.asList("张三\n前置摄像头"), feeds(conference, R.id.focusVideoContainerFrameLayout));
        assertEquals("成员(1)", textOf(conference, R.id.manageParticipantTextView));
        session.peerAnswer("u1002");
        assertEquals(Arrays.asList("李四"), feeds(conference, R.id.focusVideoContainerFrameLayout));
        assertEquals("成员(2)", textOf(conference, R.id.manageParticipantTextView));
        click(conference, R.id.switchCameraImageView);
        click(conference, R.id.muteView);
        assertEquals("张三\n静音 后置摄像头", feeds(conference, R.id.videoContainerGridLayout).get(0));
        // With the peer in focus, the own feed is first in the grid; the video button mutes the
        // own video and each toggled button marks its image selected.
        click(conference, R.id.shareScreenView);
        click(conference, R.id.videoView);
        assertTrue(selected(conference, R.id.muteImageView) && selected(conference, R.id.videoImageView) && selected(conference, R.id.shareScreenImageView));
        assertTrue(session.isVideoMuted() && session.isScreenSharing());

        // The participant button starts a picker; handing back u1002 and u1003 gives the toast
        // 已邀请1人 (invited 1 person), and the invite checked below goes to u1003 with this session's
        // call id and title.
        click(conference, R.id.manageParticipantView);
        Intent pick = shadowOf(conference).getNextStartedActivity();
        shadowOf(conference).receiveResult(pick, Activity.RESULT_OK, picked("u1002", "u1003"));
        assertEquals("已邀请1人", ShadowToast.getTextOfLatestToast());
        ConferenceInviteMessageContent invite = (ConferenceInviteMessageContent) ChatManager.Instance()
                .getMessages(new Conversation(Conversation.ConversationType.Single, "u1003", 0), 0, 1).get(0).content;
        assertEquals(session.getCallId(), invite.getCallId());
        assertEquals("周例会", invite.getTitle());

        click(conference, R.id.hangupView);
        assertEquals("通话已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(conference.isFinishing());
    }

    @Test
    public void invitedConferenceIsJoinedAndOffersARejoinAfterTheNetworkDrops() throws Exception {
        // An invite from u1002 to conf9 arrives in PEER; its chat item shows title and
        // description, and tapping it joins.
        ChatManager.Instance().receiveMessage("u1002", PEER, new ConferenceInviteMessageContent("conf9", "1234", "u1002", "项目评审", "评审材料", true, false, false));
        Activity chat = open(PEER);
        assertEquals("项目评审", text(last(chat), R.id.titleTextView));
        assertEquals("评审材料", text(last(chat), R.id.descTextView));
        tap(last(chat), R.id.contentLayout);
        // joinConference puts the host u1002 in as connected, so 李四 holds the audio focus and the
        // count is 2.
        ConferenceActivity conference = opened(ConferenceActivity.class);
        assertEquals("conf9", session().getCallId());
        assertEquals(Arrays.asList("李四"), feeds(conference, R.id.focusAudioContainerFrameLayout));
        assertEquals("成员(2)", textOf(conference, R.id.manageParticipantTextView));
        click(conference, R.id.speakerView);
        click(conference, R.id.muteView);
        assertTrue(selected(conference, R.id.speakerImageView) && selected(conference, R.id.muteImageView));
        click(conference, R.id.minimizeImageView);
        assertTrue(shadowOf(conference).isTaskMovedToBack());

        // Ending with RemoteNetworkError keeps the activity open and shows a rejoin dialog instead
        // of finishing.
        session().disconnect(AVEngineKit.CallEndReason.RemoteNetworkError);
        idleFor(10);
        AlertDialog rejoin = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rejoin.isShowing());
        assertFalse(conference.isFinishing());
        // Confirming rejoins: session() is a new session with the same call id and title, and 李四
        // is back in focus.
        rejoin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        assertEquals("conf9", session().getCallId());
        assertEquals("项目评审", session().getTitle());
        assertEquals(Arrays.asList("李四"), feeds(conference, R.id.focusAudioContainerFrameLayout));

        // RoomDestroyed offers no rejoin: the toast says 会议已结束 (the conference has ended) and the
        // activity finishes.
        session().disconnect(AVEngineKit.CallEndReason.RoomDestroyed);
        idleFor(10);
        assertEquals("会议已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(conference.isFinishing());
    }
}
