/*
 * Chooses the one-to-one call screen by the session's audio-only flag: the audio screen when it is
 * set, video otherwise.
 */
package cn.brimetec.chat.kit.voip;

/**
 * A one-to-one call: audio or video.
 */
public class SingleCallActivity extends CallActivity {

    @Override
    protected void showCall() {
        show(session.isAudioOnly() ? new SingleAudioFragment() : new SingleVideoFragment());
    }
}
