/*
 * Declares a Fragment registered as an AVEngineKit.CallSessionCallback whose fourteen callback
 * methods all have empty bodies. Call-state changes, participant joins and leaves, video track
 * events, stats, volume reports and audio device changes that reach it therefore do nothing.
 */
package cn.brimetec.chat.kit.voip;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.avenginekit.AVAudioManager;
import cn.wildfirechat.avenginekit.AVEngineKit;

import org.webrtc.StatsReport;

/**
 * It has no fields and overrides no Fragment lifecycle method, so with the default onCreateView it
 * supplies no view of its own.
 */
public class SingleVideoFragmentTX extends Fragment implements AVEngineKit.CallSessionCallback {
    @Override
    public void didCallEndWithReason(AVEngineKit.CallEndReason callEndReason) {

    }

    @Override
    public void didChangeState(AVEngineKit.CallState callState) {

    }

    @Override
    public void didParticipantJoined(String userId) {

    }

    @Override
    public void didParticipantConnected(String userId) {

    }

    @Override
    public void didParticipantLeft(String userId, AVEngineKit.CallEndReason callEndReason) {

    }

    @Override
    public void didChangeMode(boolean audioOnly) {

    }

    @Override
    public void didCreateLocalVideoTrack() {

    }

    @Override
    public void didError(String error) {

    }

    @Override
    public void didGetStats(StatsReport[] statsReports) {

    }

    @Override
    public void didReceiveRemoteVideoTrack(String userId) {

    }

    @Override
    public void didRemoveRemoteVideoTrack(String userId) {

    }

    @Override
    public void didVideoMuted(String userId, boolean muted) {

    }

    @Override
    public void didReportAudioVolume(String userId, int volume) {

    }

    @Override
    public void didAudioDeviceChanged(AVAudioManager.AudioDevice audioDevice) {

    }
}
