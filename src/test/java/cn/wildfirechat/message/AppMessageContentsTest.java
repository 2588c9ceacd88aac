/*
 * Each test builds one content, makes one copy by decoding and one through a Parcel, and runs the
 * same field checks over both copies in a loop. The encoded type numbers, 1200 to 1203, are pinned
 * too. The push card tests start from a hand-built payload, so they also cover reading JSON from
 * binaryContent, including a payload with no sizes.
 */
package cn.wildfirechat.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import cn.wildfirechat.message.core.MessagePayload;

/**
 * The app's own message contents survive encode → decode and a Parcel round trip.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMessageContentsTest {

    /**
     * Fills the blank instance from the original's encoded payload and returns that same instance.
     */
    private static <T extends MessageContent> T decoded(MessageContent content, T empty) {
        empty.decode(content.encode());
        return empty;
    }

    /** Parcels the content with a value after it, which must still read back. */
    private static <T extends Parcelable> T parceled(T content, Parcelable.Creator<T> creator) {
        // The trailing "end" catches a creator that reads fewer or more bytes than writeToParcel
        // wrote: the read position would be off and readString would not return "end". Rewinding
        // to 0 must come before any read.
        Parcel parcel = Parcel.obtain();
        content.writeToParcel(parcel, 0);
        parcel.writeString("end");
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        assertEquals("end", parcel.readString());
        parcel.recycle();
        return copy;
    }

    @Test
    public void noticesKeepTheirFields() {
        // Each constructor argument has to come back from the getter in the same position, so two
        // swapped fields fail the list comparison.
        TongzhiMessageContent notice = new TongzhiMessageContent("通知", "第一建设公司", "logo.png", "检查通知", "周五前自查", "https://n/1", "u1002");
        assertEquals(1202, notice.encode().type);
        for (TongzhiMessageContent c : Arrays.asList(decoded(notice, new TongzhiMessageContent()), parceled(notice, TongzhiMessageContent.CREATOR))) {
            assertEquals(Arrays.asList("通知", "第一建设公司", "logo.png", "检查通知", "周五前自查", "https://n/1", "u1002"),
                    Arrays.asList(c.getTarget(), c.getComname(), c.getComlogo(), c.getTztitle(), c.getTzdetail(), c.getTzurl(), c.getFrom()));
        }
        // The image notice has the same shape, with an image name in the place where the plain
        // notice has its detail.
        ImageTongzhiMessageContent image = new ImageTongzhiMessageContent("通知", "第一建设公司", "logo.png", "活动", "a.png", "https://n/2", "u1002");
        assertEquals(1203, image.encode().type);
        for (ImageTongzhiMessageContent c : Arrays.asList(decoded(image, new ImageTongzhiMessageContent()), parceled(image, ImageTongzhiMessageContent.CREATOR))) {
            assertEquals(Arrays.asList("通知", "第一建设公司", "logo.png", "活动", "a.png", "https://n/2", "u1002"),
                    Arrays.asList(c.getTarget(), c.getComname(), c.getComlogo(), c.getTztitle(), c.getTzimage(), c.getTzurl(), c.getFrom()));
        }
    }

    @Test
    public void transferKeepsItsMoneyAndText() {
        // The first argument is what digest returns, here with a null message, and the amount
        // comes back as the exact string "20.5".
        JabMessageContent jab = new JabMessageContent("[建安币转账]", "20.5", "", "");
        assertEquals(1201, jab.encode().type);
        for (JabMessageContent c : Arrays.asList(decoded(jab, new JabMessageContent()), parceled(jab, JabMessageContent.CREATOR))) {
            assertEquals("20.5", c.getMoney());
            assertEquals("[建安币转账]", c.digest(null));
        }
    }

    @Test
    public void pushCardKeepsItsFields() throws Exception {
        MessagePayload payload = new MessagePayload();
        payload.content = "名片";
        // The payload's JSON has w as an int, h as a fraction and thumb as Base64 of the bytes 1,
        // 2, 3; each copy is re-encoded and read back.
        payload.binaryContent = new JSONObject().put("tp", "p").put("w", 120).put("h", 80.5).put("thumb", "AQID").toString().getBytes();
        PushCardMessageContent card = new PushCardMessageContent();
        card.decode(payload);
        for (PushCardMessageContent c : Arrays.asList(decoded(card, new PushCardMessageContent()), parceled(card, PushCardMessageContent.CREATOR))) {
            MessagePayload encoded = c.encode();
            assertEquals(1200, encoded.type);
            assertEquals("名片", encoded.content);
            JSONObject json = new JSONObject(new String(encoded.binaryContent));
            assertEquals("p", json.getString("tp"));
            // getDouble accepts 120 or 120.0 alike, so the check does not depend on how the width
            // is written.
            assertEquals(120, json.getDouble("w"), 0);
            assertEquals(80.5, json.getDouble("h"), 0);
            assertArrayEquals(new byte[]{1, 2, 3}, android.util.Base64.decode(json.getString("thumb"), 0));
        }
    }

    @Test
    public void pushCardWithoutSizesKeepsItsOtherFields() throws Exception {
        MessagePayload payload = new MessagePayload();
        // With no content, w or h in the payload, encoding still writes w as 0 and gives thumb
        // back as the same Base64 text.
        payload.binaryContent = new JSONObject().put("tp", "p").put("thumb", "AQID").toString().getBytes();
        PushCardMessageContent card = new PushCardMessageContent();
        card.decode(payload);
        JSONObject json = new JSONObject(new String(card.encode().binaryContent));
        assertEquals("p", json.getString("tp"));
        assertEquals(0, json.getDouble("w"), 0);
        assertEquals("AQID", json.getString("thumb"));
    }
}
