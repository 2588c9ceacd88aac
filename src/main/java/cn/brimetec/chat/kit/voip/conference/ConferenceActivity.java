/*
 * Runs a conference screen: showCall picks the audio or video fragment, and the end of a
 * conference is deferred to the main thread. There, a hang-up or destroyed room goes to
 * CallActivity's own handling, and any other reason asks whether to rejoin. Rejoining replaces the
 * session and the fragment within this same activity.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import cn.brimetec.chat.kit.voip.CallActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * A conference (the AV engine's current session): audio or video. When it ends the screen closes,
 * or, when the user neither left nor the conference was closed, offers to join it again.
 */
public class ConferenceActivity extends CallActivity {

    @Override
    protected void showCall() {
        show(session.isAudioOnly() ? new ConferenceAudioFragment() : new ConferenceVideoFragment());
    }

    @Override
    public void didCallEndWithReason(AVEngineKit.CallEndReason reason) {
        // Reads every value needed to rejoin now, while the field still holds the ended session;
        // the runnable carries them to the main looper.
        AVEngineKit.CallSession s = session;
        new Handler(Looper.getMainLooper()).post(new CallEndRunnable(this, reason, s.getCallId(), s.getPin(),
                s.isAudioOnly(), s.getHost(), s.getTitle(), s.getDesc(), s.isAudience(), s.isAdvanced()));
    }

    void handleCallEnd(AVEngineKit.CallEndReason reason, final String callId, final String pin, final boolean audioOnly,
                       final String host, final String title, final String desc, final boolean audience, final boolean advanced) {
        // Only these two reasons skip the prompt; every other reason offers to rejoin.
        if (reason == AVEngineKit.CallEndReason.Hangup || reason == AVEngineKit.CallEndReason.RoomDestroyed) {
            super.didCallEndWithReason(reason);
            return;
        }
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        new AlertDialog.Builder(this)
                .setTitle(reasonText(reason))
                .setMessage("是否重新加入会议「" + title + "」？")
                .setCancelable(false)
                .setPositiveButton("重新加入", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field is replaced before showCall, so the fragment it creates reads
                        // the rejoined session.
                        session = AVEngineKit.Instance().joinConference(callId, pin, host, title, desc, audioOnly, audience, advanced, null);
                        showCall();
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
