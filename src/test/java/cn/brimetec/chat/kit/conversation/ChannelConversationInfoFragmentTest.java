/*
 * Checks the settings screen of a channel chat, opened from the chat's menu. The stick-top and
 * silent switches are written through to ChatManager, a keyword search lists matching messages as
 * "sender：text", and clearing the history empties both the open chat and a newly opened one. The
 * channel QR code is decoded with ZXing to prove that it encodes the channel. The dialog helpers
 * act on the latest dialog shown, so each step must act on the dialog it has just opened.
 */
package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.conversation.file.FileRecordListActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

public class ChannelConversationInfoFragmentTest extends ConversationTestBase {
    private static final Conversation CHANNEL = new Conversation(Conversation.ConversationType.Channel, "ch1", 0);

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Presses the positive button, then drains the main looper so that the work started by the
     * click finishes before the next assertion.
     */
    private static void ok() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void channelInfoSwitchesSearchesClearsAndShowsTheChannelQRCode() throws Exception {
        ConversationActivity chat = open(CHANNEL);
        FragmentContainerActivity activity = fromMenu(chat, R.id.channelInfo, FragmentContainerActivity.class);
        assertEquals(ChannelConversationInfoFragment.class.getName(), activity.getIntent().getStringExtra("fragment"));
        assertEquals("安全生产频道", ((android.widget.TextView) activity.findViewById(R.id.channelNameOptionItemView)).getText().toString());
        assertEquals("每周安全生产通报", ((android.widget.TextView) activity.findViewById(R.id.channelDescOptionItemView)).getText().toString());

        click(activity, R.id.stickTopSwitchButton);
        click(activity, R.id.silentSwitchButton);
        // Both flags are written to the stored conversation info, not only shown on the switches.
        assertTrue(ChatManager.Instance().getConversationInfo(CHANNEL).isTop && ChatManager.Instance().getConversationInfo(CHANNEL).isSilent);

        click(activity, R.id.fileRecordOptionItemView);
        assertEquals(FileRecordListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        click(activity, R.id.searchMessageOptionItemView);
        ((EditText) ((FrameLayout) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("防火");
        ok();
        // After the search, the latest dialog lists the results; one message matches "防火".
        assertEquals(1, dialog().getListView().getCount());
        assertEquals("王五：请各部门注意夏季防火。", dialog().getListView().getItemAtPosition(0));

        click(activity, R.id.clearMessagesOptionItemView);
        ok();
        assertEquals("聊天记录已清空", toast());
        // Clearing empties the chat already open.
        assertEquals(0, adapter(chat).getItemCount());
        // A newly opened chat is empty as well, so the messages were removed from storage and not
        // only from the open view.
        assertEquals(0, adapter(open(CHANNEL)).getItemCount());

        click(activity, R.id.channelQRCodeOptionItemView);
        Bitmap qr = ((BitmapDrawable) ((ImageView) ((FrameLayout) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the QR bitmap's ARGB pixels row by row into an array that ZXing can read.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The decoded code reads "channel:" followed by the channel id.
        assertEquals("channel:ch1", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
    }
}
