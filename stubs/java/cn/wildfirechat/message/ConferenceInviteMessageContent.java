/*
 * Stand-in for the IM client library's ConferenceInviteMessageContent (content type 408): an
 * invitation to a conference with what joining it needs (id, pin, host, title, description, audio
 * only, audience, advanced).
 */
package cn.wildfirechat.message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 408, flag = PersistFlag.Persist_And_Count)
public class ConferenceInviteMessageContent extends MessageContent {
    private String callId;
    private String pin;
    private String host;
    private String title;
    private String desc;
    private boolean audioOnly;
    private boolean audience;
    private boolean advanced;

    public ConferenceInviteMessageContent() {
    }

    public ConferenceInviteMessageContent(String callId, String pin, String host, String title, String desc, boolean audioOnly, boolean audience, boolean advanced) {
        this.callId = callId;
        this.pin = pin;
        this.host = host;
        this.title = title;
        this.desc = desc;
        this.audioOnly = audioOnly;
        this.audience = audience;
        this.advanced = advanced;
    }

    public String getCallId() {
        return callId;
    }

    public String getPin() {
        return pin;
    }

    public String getHost() {
        return host;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isAudioOnly() {
        return audioOnly;
    }

    public boolean isAudience() {
        return audience;
    }

    public boolean isAdvanced() {
        return advanced;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.content = callId;
        payload.searchableContent = title;
        try {
            payload.binaryContent = new JSONObject().put("pin", pin).put("host", host).put("desc", desc).put("audio", audioOnly)
                    .put("audience", audience).put("advanced", advanced).toString().getBytes();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        callId = payload.content;
        title = payload.searchableContent;
        try {
            JSONObject json = new JSONObject(new String(payload.binaryContent));
            pin = json.getString("pin");
            host = json.getString("host");
            desc = json.optString("desc");
            audioOnly = json.getBoolean("audio");
            audience = json.getBoolean("audience");
            advanced = json.getBoolean("advanced");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String digest(Message message) {
        return "[会议邀请] " + title;
    }
}
