/*
 * Stand-in for the IM client library's LocationMessageContent (content type 4): a point with its
 * title (the searchable part).
 */
package cn.wildfirechat.message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 4, flag = PersistFlag.Persist_And_Count)
public class LocationMessageContent extends MessageContent {
    private String title;
    private double latitude;
    private double longitude;

    public LocationMessageContent() {
    }

    public LocationMessageContent(String title, double latitude, double longitude) {
        this.title = title;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getTitle() {
        return title;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = title;
        try {
            payload.binaryContent = new JSONObject().put("lat", latitude).put("long", longitude).toString().getBytes();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        title = payload.searchableContent;
        try {
            JSONObject json = new JSONObject(new String(payload.binaryContent));
            latitude = json.getDouble("lat");
            longitude = json.getDouble("long");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String digest(Message message) {
        return "[位置]";
    }
}
