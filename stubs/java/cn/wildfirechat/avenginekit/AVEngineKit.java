/*
 * Stand-in for the AV engine (cn.wildfirechat.avenginekit, a device and renderer library no
 * registry serves). No media flows: it keeps one call session's state (state, audio only, muted,
 * camera, screen sharing, speaker, participants) and tells the session's CallSessionCallback what
 * happens, ending with the end reason. The remote side (a call arriving, a peer answering or
 * leaving, the server ending the call) is played by the calls marked "remote side". A finished
 * one-to-one or group call is recorded in its conversation as a CallStartMessageContent.
 */
package cn.wildfirechat.avenginekit;

import android.os.SystemClock;

import org.webrtc.StatsReport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

public class AVEngineKit {
    public enum CallState { Idle, Outgoing, Incoming, Connected }

    public enum CallEndReason { Hangup, RemoteHangup, AllLeft, RoomDestroyed, RemoteNetworkError }

    public interface CallSessionCallback {
        void didCallEndWithReason(CallEndReason reason);

        void didChangeState(CallState state);

        void didParticipantJoined(String userId);

        void didParticipantConnected(String userId);

        void didParticipantLeft(String userId, CallEndReason reason);

        void didChangeMode(boolean audioOnly);

        void didCreateLocalVideoTrack();

        void didError(String error);

        void didGetStats(StatsReport[] reports);

        void didReceiveRemoteVideoTrack(String userId);

        void didRemoveRemoteVideoTrack(String userId);

        void didVideoMuted(String userId, boolean muted);

        void didReportAudioVolume(String userId, int volume);

        void didAudioDeviceChanged(AVAudioManager.AudioDevice device);
    }

    /** Told when a call arrives. */
    public interface AVEngineCallback {
        void onReceiveCall(CallSession session);
    }

    private static AVEngineKit instance;
    private final AVEngineCallback engineCallback;
    private final Random random = new Random();
    private CallSession currentSession;

    private AVEngineKit(AVEngineCallback callback) {
        engineCallback = callback;
    }

    public static void init(AVEngineCallback callback) {
        instance = new AVEngineKit(callback);
    }

    public static AVEngineKit Instance() {
        return instance;
    }

    /** The call going on, or null. */
    public CallSession getCurrentSession() {
        return currentSession;
    }

    /** Calls the targets in a conversation; the session waits for them to answer. */
    public CallSession startCall(Conversation conversation, List<String> targets, boolean audioOnly, CallSessionCallback callback) {
        CallSession session = new CallSession(conversation, me(), audioOnly, CallState.Outgoing);
        for (String target : targets) {
            session.put(target, false);
        }
        session.callback = callback;
        return currentSession = session;
    }

    /** Opens a new conference with the user as its host. */
    public CallSession startConference(String title, String desc, boolean audioOnly, boolean audience, boolean advanced, CallSessionCallback callback) {
        return joinConference("conf" + Math.abs(random.nextLong()), String.format("%04d", random.nextInt(10000)), me(), title, desc, audioOnly, audience, advanced, callback);
    }

    /** Enters a conference (its host is in it); an audience member starts muted and without video. */
    public CallSession joinConference(String callId, String pin, String host, String title, String desc, boolean audioOnly, boolean audience, boolean advanced, CallSessionCallback callback) {
        CallSession session = new CallSession(null, host, audioOnly, CallState.Connected);
        session.callId = callId;
        session.pin = pin;
        session.title = title;
        session.desc = desc;
        session.audience = audience;
        session.advanced = advanced;
        session.audioMuted = audience;
        session.videoMuted = audience;
        session.connectedTime = SystemClock.elapsedRealtime();
        if (!host.equals(me())) {
            session.put(host, true);
        }
        session.callback = callback;
        return currentSession = session;
    }

    /** Remote side: a call from the inviter arrives (others: the other users it invites). */
    public CallSession receiveCall(String inviter, Conversation conversation, List<String> others, boolean audioOnly) {
        CallSession session = new CallSession(conversation, inviter, audioOnly, CallState.Incoming);
        session.put(inviter, true);
        for (String other : others) {
            session.put(other, false);
        }
        currentSession = session;
        engineCallback.onReceiveCall(session);
        return session;
    }

    private static String me() {
        return ChatManager.Instance().getUserId();
    }

    public class CallSession {
        private final Conversation conversation;
        private final String initiator;
        private final Map<String, Boolean> participants = new LinkedHashMap<>();
        private final Set<String> everyone = new LinkedHashSet<>();
        private final AVAudioManager audioManager = new AVAudioManager(this);
        private String callId = "call" + Math.abs(random.nextLong());
        private String pin;
        private String title;
        private String desc;
        private boolean audience;
        private boolean advanced;
        private CallState state;
        private boolean audioOnly;
        private boolean audioMuted;
        private boolean videoMuted;
        private boolean frontCamera = true;
        private boolean screenSharing;
        private long connectedTime;
        CallSessionCallback callback;

        CallSession(Conversation conversation, String initiator, boolean audioOnly, CallState state) {
            this.conversation = conversation;
            this.initiator = initiator;
            this.audioOnly = audioOnly;
            this.state = state;
        }

        private void put(String userId, boolean connected) {
            participants.put(userId, connected);
            everyone.add(userId);
        }

        public void setCallback(CallSessionCallback callback) {
            this.callback = callback;
        }

        /** The conversation of a call; null for a conference. */
        public Conversation getConversation() {
            return conversation;
        }

        public boolean isConference() {
            return conversation == null;
        }

        public String getCallId() {
            return callId;
        }

        public String getInitiator() {
            return initiator;
        }

        /** The others in the call (not the user), in the order they came. */
        public List<String> getParticipantIds() {
            return new ArrayList<>(participants.keySet());
        }

        /** Whether a participant has answered (or is in the conference). */
        public boolean isConnected(String userId) {
            return Boolean.TRUE.equals(participants.get(userId));
        }

        public CallState getState() {
            return state;
        }

        public boolean isAudioOnly() {
            return audioOnly;
        }

        public boolean isAudioMuted() {
            return audioMuted;
        }

        public boolean isVideoMuted() {
            return videoMuted;
        }

        public boolean isFrontCamera() {
            return frontCamera;
        }

        public boolean isScreenSharing() {
            return screenSharing;
        }

        /** SystemClock.elapsedRealtime() when the call connected. */
        public long getConnectedTime() {
            return connectedTime;
        }

        public AVAudioManager getAudioManager() {
            return audioManager;
        }

        public String getPin() {
            return pin;
        }

        public String getHost() {
            return initiator;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public boolean isAudience() {
            return audience;
        }

        public boolean isAdvanced() {
            return advanced;
        }

        public void answerCall(boolean audioOnly) {
            if (audioOnly && !this.audioOnly) {
                setAudioOnly(true);
            }
            connect();
        }

        public void endCall() {
            end(CallEndReason.Hangup);
        }

        public void muteAudio(boolean mute) {
            audioMuted = mute;
        }

        public void muteVideo(boolean mute) {
            videoMuted = mute;
            callback.didVideoMuted(me(), mute);
        }

        public void setAudioOnly(boolean audioOnly) {
            this.audioOnly = audioOnly;
            callback.didChangeMode(audioOnly);
        }

        public void switchCamera() {
            frontCamera = !frontCamera;
        }

        public void setScreenSharing(boolean sharing) {
            screenSharing = sharing;
        }

        public void inviteNewParticipants(List<String> userIds) {
            for (String userId : userIds) {
                put(userId, false);
                callback.didParticipantJoined(userId);
            }
        }

        /** Remote side: a participant answers (or someone enters the conference). */
        public void peerAnswer(String userId) {
            boolean joined = !participants.containsKey(userId);
            put(userId, true);
            if (joined) {
                callback.didParticipantJoined(userId);
            }
            if (state != CallState.Connected) {
                connect();
            }
            callback.didParticipantConnected(userId);
        }

        /** Remote side: a participant declines or hangs up; a call that nobody else is left in ends. */
        public void peerLeave(String userId) {
            participants.remove(userId);
            callback.didParticipantLeft(userId, CallEndReason.RemoteHangup);
            if (participants.isEmpty() && !isConference()) {
                end(conversation.type == Conversation.ConversationType.Single ? CallEndReason.RemoteHangup : CallEndReason.AllLeft);
            }
        }

        /** Remote side: the server or the network ends the call. */
        public void disconnect(CallEndReason reason) {
            end(reason);
        }

        private void connect() {
            state = CallState.Connected;
            connectedTime = SystemClock.elapsedRealtime();
            callback.didChangeState(state);
        }

        private void end(CallEndReason reason) {
            long duration = connectedTime == 0 ? 0 : SystemClock.elapsedRealtime() - connectedTime;
            state = CallState.Idle;
            if (currentSession == this) {
                currentSession = null;
            }
            if (!isConference()) {
                everyone.remove(me());
                CallStartMessageContent record = new CallStartMessageContent(callId, new ArrayList<>(everyone), audioOnly, duration);
                if (initiator.equals(me())) {
                    Message message = new Message();
                    message.conversation = conversation;
                    message.content = record;
                    ChatManager.Instance().sendMessage(message);
                } else {
                    ChatManager.Instance().receiveMessage(initiator, conversation, record);
                }
            }
            callback.didCallEndWithReason(reason);
        }
    }
}
