/*
 * Base activity for the screen of the current AV call. start() places a call, and open() routes to
 * SingleCallActivity or MultiCallActivity by conversation type, with a new-task flag so it works
 * from any context. afterViews takes the engine's current session and calls the subclass's
 * showCall(), which swaps fragments in through show(). CallFragment reads session from here.
 */
package cn.brimetec.chat.kit.voip;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.List;

import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.Conversation;

import com.hsuccess.uikit.R;

/**
 * Host of the screens of the call going on (the AV engine's current session): showCall() puts the
 * fragment for its state and mode in; when the call ends the screen closes with the reason.
 */
public abstract class CallActivity extends WfcBaseNoToolbarActivity {
    // by CallEndReason: Hangup, RemoteHangup, AllLeft, RoomDestroyed, RemoteNetworkError
    private static final String[] REASONS = {"通话已结束", "对方已挂断", "其他人都已离开", "会议已结束", "网络连接已断开"};
    protected AVEngineKit.CallSession session;

    /** Calls the targets in the conversation and opens the call's screen. */
    public static void start(Context context, Conversation conversation, List<String> targets, boolean audioOnly) {
        open(context, AVEngineKit.Instance().startCall(conversation, targets, audioOnly, null));
    }

    /** Opens the screen of a call, also of one that arrives. */
    public static void open(Context context, AVEngineKit.CallSession session) {
        Class<?> screen = session.getConversation().type == Conversation.ConversationType.Single ? SingleCallActivity.class : MultiCallActivity.class;
        // The intent carries no extras; the new screen finds the call through AVEngineKit's
        // current session.
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static String reasonText(AVEngineKit.CallEndReason reason) {
        // Indexes by the enum's ordinal, so REASONS must list its texts in CallEndReason's
        // declaration order.
        return REASONS[reason.ordinal()];
    }

    /** mm:ss, to the nearest second */
    public static String duration(long millis) {
        // Adding 500 rounds to the nearest second: 61,499 ms gives "01:01" and 61,500 ms gives
        // "02" seconds, "01:02". Minutes are not capped, so 6,000 s shows as "100:00".
        long seconds = (millis + 500) / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected int contentLayout() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void afterViews() {
        session = AVEngineKit.Instance().getCurrentSession();
        if (session == null) {
            // With no current session, for example when the call has already ended, the screen
            // closes at once.
            finish();
            return;
        }
        showCall();
    }

    protected abstract void showCall();

    protected void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commitNow();
    }

    public void didCallEndWithReason(AVEngineKit.CallEndReason reason) {
        Toast.makeText(this, reasonText(reason), Toast.LENGTH_SHORT).show();
        finish();
    }
}
