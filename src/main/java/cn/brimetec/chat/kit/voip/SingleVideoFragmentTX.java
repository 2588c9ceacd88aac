package cn.brimetec.chat.kit.voip;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.avenginekit.AVAudioManager;
import cn.wildfirechat.avenginekit.AVEngineKit;

import org.webrtc.StatsReport;

/**
 * Implements every call session callback as a no-op. A session reporting to this fragment has all
 * its events ignored, including didError and didCallEndWithReason.
 */
public class SingleVideoFragmentTX extends Fragment implements AVEngineKit.CallSessionCallback {
    @Override
    public void didCallEndWithReason(AVEngineKit.CallEndReason callEndReason) {

    }

    @Override
    public void didChangeState(AVEngineKit.CallState callState) {

    }

    @Override
    public void didParticipantJoined(String s) {

    }

    @Override
    public void didParticipantConnected(String s) {

    }

    @Override
    public void didParticipantLeft(String s, AVEngineKit.CallEndReason callEndReason) {

    }

    @Override
    public void didChangeMode(boolean b) {

    }

    @Override
    public void didCreateLocalVideoTrack() {

    }

    @Override
    public void didError(String s) {

    }

    @Override
    public void didGetStats(StatsReport[] statsReports) {

    }

    @Override
    public void didReceiveRemoteVideoTrack(String s) {

    }

    @Override
    public void didRemoveRemoteVideoTrack(String s) {

    }

    @Override
    public void didVideoMuted(String s, boolean b) {

    }

    @Override
    public void didReportAudioVolume(String s, int i) {

    }

    @Override
    public void didAudioDeviceChanged(AVAudioManager.AudioDevice audioDevice) {

    }
}
