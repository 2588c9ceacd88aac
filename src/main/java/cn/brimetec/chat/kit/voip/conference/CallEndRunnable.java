/*
 * Captures the end reason and the ended session's id, pin, mode, host, title, description and
 * audience/advanced flags at the moment a conference ends. It later replays them into
 * ConferenceActivity.handleCallEnd. The fields are final, so they keep the ended session's values
 * even if the activity has joined a new one by the time run executes.
 */
package cn.brimetec.chat.kit.voip.conference;

import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * A Runnable holding every argument of one call to the activity's didCallEndWithReason handler, so
 * the call can run later.
 */
public final class CallEndRunnable implements Runnable {
    public final ConferenceActivity activity;
    public final AVEngineKit.CallEndReason reason;
    public final String callId;
    public final String pin;
    public final boolean audioOnly;
    public final String host;
    public final String title;
    public final String desc;
    public final boolean audience;
    public final boolean advanced;

    /**
     * The parameter order matches the order handleCallEnd takes.
     */
    public CallEndRunnable(ConferenceActivity activity, AVEngineKit.CallEndReason reason, String callId, String pin, boolean audioOnly, String host, String title, String desc, boolean audience, boolean advanced) {
        this.activity = activity;
        this.reason = reason;
        this.callId = callId;
        this.pin = pin;
        this.audioOnly = audioOnly;
        this.host = host;
        this.title = title;
        this.desc = desc;
        this.audience = audience;
        this.advanced = advanced;
    }

    @Override
    public final void run() {
        // Arguments are passed back in the order they were captured; swapping two of the same
        // type, such as audience and advanced, compiles but passes the wrong value.
        activity.handleCallEnd(reason, callId, pin, audioOnly, host, title, desc, audience, advanced);
    }
}
