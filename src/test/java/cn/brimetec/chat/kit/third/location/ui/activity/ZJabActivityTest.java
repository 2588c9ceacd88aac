/*
 * Exercises the coin-transfer screen against the test backend, whose JSON state is read back to
 * check balances and the transfer log. Amounts go in only through the screen's own digit keys. A
 * password dialog gates each transfer, and the backend decides whether the password and the
 * balance allow it. The first test runs from the chat's ext panel, through a refused and then an
 * accepted password, to the transfer message in the chat. The second checks amounts that are
 * refused before any dialog, and a transfer refused for lack of balance.
 */
package cn.brimetec.chat.kit.third.location.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.conversation.ConversationTestBase;
import cn.brimetec.chat.kit.third.location.viewholder.JabMessageContentViewHolder;
import cn.wildfirechat.message.JabMessageContent;

import com.hsuccess.R;

public class ZJabActivityTest extends ConversationTestBase {

    /** The account's password is 123456; the server, not a saved copy, decides. */
    @Before
    public void signedInAs13800000001() {
        // commit() writes synchronously, so the stored account is in place before any screen reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("uno", "13800000001").putString("upwd", "000000").commit();
    }

    private static void keys(Activity activity, int... ids) {
        for (int id : ids) {
            click(activity, id);
        }
    }

    /** Types the password into the dialog and confirms. */
    private static void confirm(String password) {
        // The password field is reached by reflection into the dialog's alert controller and taken
        // as the first child of its custom view. Idling afterwards runs the work the positive
        // click posted.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup view = ReflectionHelpers.getField(ReflectionHelpers.getField(dialog, "mAlert"), "mView");
        ((EditText) view.getChildAt(0)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JSONObject balance(JSONObject data) throws Exception {
        // Balances sit under coins.balance, keyed by account number.
        return data.getJSONObject("coins").getJSONObject("balance");
    }

    @Test
    public void transferFromTheExtPanelSendsATransferMessage() throws Exception {
        ConversationActivity conversation = open(PEER);
        click(conversation, R.id.extImageView);
        // The first item on the first ext page must be the transfer entry. Clicking it starts the
        // screen with the peer's number as utelnum.
        TextView item = (TextView) ((ViewGroup) ((ViewGroup) conversation.findViewById(R.id.conversationExtViewPager)).getChildAt(0)).getChildAt(0);
        assertEquals("转建安币", item.getText().toString());
        item.performClick();
        Intent request = nextStarted(conversation);
        assertEquals("13800000002", request.getStringExtra("utelnum"));
        ZJabActivity jab = launch(request, ZJabActivity.class);
        assertEquals("李四", text(jab, R.id.toname));
        waitUntil(() -> "建安币余额:500".equals(text(jab, R.id.yuertv)));
        // The amount field never brings up the system keyboard. The window keeps soft input hidden
        // and the EditText has showSoftInputOnFocus off, which leaves only the on-screen keys.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN,
                jab.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        assertFalse(((EditText) jab.findViewById(R.id.jabcount)).getShowSoftInputOnFocus());

        // Keys 2, 0, 6, c, d, 5 must give 20.5, so tvbtnc drops the 6 and tvbtnd adds the decimal
        // point.
        keys(jab, R.id.tvbtn2, R.id.tvbtn0, R.id.tvbtn6, R.id.tvbtnc, R.id.tvbtnd, R.id.tvbtn5);
        assertEquals("20.5", text(jab, R.id.jabcount));
        click(jab, R.id.zzbtn);
        confirm("000000");
        // The refused password only raises a toast. The screen stays open and the 500 balance is
        // untouched.
        waitUntil(() -> "密码验证不通过".equals(toast()));
        assertFalse(jab.isFinishing());
        assertEquals(500, balance(backend.data()).getInt("13800000001"));

        click(jab, R.id.zzbtn);
        confirm("123456");
        waitUntil(jab::isFinishing);
        // Worked numbers: the sender has 500 − 20.5 = 479.5, and the receiver ends at 100.5, so it
        // started at 80. Exactly one transfer is logged.
        assertEquals(479.5, balance(backend.data()).getDouble("13800000001"), 0);
        assertEquals(100.5, balance(backend.data()).getDouble("13800000002"), 0);
        assertEquals(1, backend.data().getJSONObject("coins").getJSONArray("transfers").length());
        assertEquals(Activity.RESULT_OK, shadowOf(jab).getResultCode());

        // Passing the screen's result back makes the chat send the transfer message. It is checked
        // at adapter position 12 and is rendered by JabMessageContentViewHolder.
        shadowOf(conversation).receiveResult(request, Activity.RESULT_OK, shadowOf(jab).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20.5", ((JabMessageContent) message(conversation, 12).message.content).getMoney());
        assertEquals(JabMessageContentViewHolder.class, holder(conversation, 12).getClass());
    }

    @Test
    public void badAmountAndShortBalanceAreRefused() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("uname", "李四");
        intent.putExtra("utelnum", "13800000002");
        ZJabActivity jab = launch(intent, ZJabActivity.class);
        // Three amounts are refused with a toast before any password dialog appears: nothing, 0,
        // and 1.234. The field is cleared after each try so the next keys start fresh.
        for (int[] amount : new int[][]{{}, {R.id.tvbtn0}, {R.id.tvbtn1, R.id.tvbtnd, R.id.tvbtn2, R.id.tvbtn3, R.id.tvbtn4}}) {
            keys(jab, amount);
            click(jab, R.id.zzbtn);
            assertEquals("输入金额有误", toast());
            assertTrue(ShadowDialog.getLatestDialog() == null);
            ((EditText) jab.findViewById(R.id.jabcount)).setText("");
        }
        // 600 is above the 500 balance. The screen still asks for the password, and only the
        // backend refuses, leaving the balance at 500.
        keys(jab, R.id.tvbtn6, R.id.tvbtn0, R.id.tvbtn0);
        click(jab, R.id.zzbtn);
        confirm("123456");
        waitUntil(() -> "转账失败,请查看余额是否充足".equals(toast()));
        assertFalse(jab.isFinishing());
        assertEquals(500, balance(backend.data()).getInt("13800000001"));
    }
}
