/*
 * Stand-in for the IM client library's CallStartMessageContent (content type 400): the record of a
 * call in its conversation: the call id, the others in it, audio only or video, and how long it
 * was connected (0: never).
 */
package cn.wildfirechat.message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 400, flag = PersistFlag.Persist_And_Count)
public class CallStartMessageContent extends MessageContent {
    private String callId;
    private List<String> targetIds = new ArrayList<>();
    private boolean audioOnly;
    private long duration;

    public CallStartMessageContent() {
    }

    public CallStartMessageContent(String callId, List<String> targetIds, boolean audioOnly, long duration) {
        this.callId = callId;
        this.targetIds = targetIds;
        this.audioOnly = audioOnly;
        this.duration = duration;
    }

    public List<String> getTargetIds() {
        return targetIds;
    }

    public boolean isAudioOnly() {
        return audioOnly;
    }

    /** Milliseconds connected. */
    public long getDuration() {
        return duration;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.content = callId;
        try {
            payload.binaryContent = new JSONObject().put("targets", new JSONArray(targetIds)).put("audio", audioOnly)
                    .put("duration", duration).toString().getBytes();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        callId = payload.content;
        try {
            JSONObject json = new JSONObject(new String(payload.binaryContent));
            JSONArray targets = json.getJSONArray("targets");
            for (int i = 0; i < targets.length(); i++) {
                targetIds.add(targets.getString(i));
            }
            audioOnly = json.getBoolean("audio");
            duration = json.getLong("duration");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String digest(Message message) {
        return audioOnly ? "[语音通话]" : "[视频通话]";
    }
}
