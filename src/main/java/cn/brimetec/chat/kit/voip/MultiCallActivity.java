/*
 * Picks the group call's screen from the session each time showCall runs.
 */
package cn.brimetec.chat.kit.voip;

import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * A group call: the invitation until it is answered, then audio or video.
 */
public class MultiCallActivity extends CallActivity {

    @Override
    protected void showCall() {
        // Incoming wins over the media flag; the incoming fragment calls this again on each state
        // change, so answering swaps in the audio or video screen.
        show(session.getState() == AVEngineKit.CallState.Incoming ? new MultiCallIncomingFragment()
                : session.isAudioOnly() ? new MultiCallAudioFragment() : new MultiCallVideoFragment());
    }
}
