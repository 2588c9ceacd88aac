/*
 * Stand-in for the AV engine's AVAudioManager (not served by any registry): which device plays a
 * call (earpiece or speaker); a change is told to the session's callback.
 */
package cn.wildfirechat.avenginekit;

public class AVAudioManager {
    public enum AudioDevice { EARPIECE, SPEAKER_PHONE }

    private final AVEngineKit.CallSession session;
    private AudioDevice device = AudioDevice.EARPIECE;

    AVAudioManager(AVEngineKit.CallSession session) {
        this.session = session;
    }

    public AudioDevice getSelectedAudioDevice() {
        return device;
    }

    public void selectAudioDevice(AudioDevice device) {
        this.device = device;
        session.callback.didAudioDeviceChanged(device);
    }
}
