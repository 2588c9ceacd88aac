/*
 * Tests TelnumActivity, which matches the phone's contacts with accounts. A content provider
 * registered under the contacts authority gives every query the same fixed rows, and the user
 * number is seeded in preferences. Each test opens the screen through contactsHeader. upload()
 * grants the permission, starts the match and waits until the last contact's button shows the
 * result. The tests then check friend, account and invite buttons, search and the index bar, and
 * the first-time permission request.
 */
package cn.brimetec.chat.kit.telnum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

import cn.brimetec.chat.kit.contact.ContactsTestBase;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.R;

/**
 * u1001 (138****0001) with the phone's contacts A0..A8 and Bob (unknown numbers), 李四 (a friend)
 * and 钱八 (has an account, last in the list).
 */
public class TelnumActivityTest extends ContactsTestBase {
    /**
     * Numbers use dashes, spaces or none, to test normalising: Bob's "139-0000-0009" reaches the
     * backend as "13900000009".
     */
    static final String[][] OTHERS = {{"Bob", "139-0000-0009"}, {"李四", "138 0000 0002"}, {"钱八", "13800000007"}};

    /**
     * Ignores selection and args, so every query gets the same 12 rows: A0..A8 with numbers
     * 13900000100 to 13900000108, then OTHERS. MatrixCursor uses the caller's projection, so the
     * two values fill the first two requested columns in that order.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < 9; i++) {
                cursor.addRow(new String[]{"A" + i, "1390000010" + i});
            }
            for (String[] row : OTHERS) {
                cursor.addRow(row);
            }
            return cursor;
        }

        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    TelnumActivity activity;
    RecyclerView list;

    @Before
    public void phone() throws Exception {
        // Registering under ContactsContract.AUTHORITY routes the activity's contacts queries to
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // "13800000001" is shown masked as "138****0001", with the middle four digits replaced.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("uno", "13800000001").commit();
        activity = contactsHeader(4, TelnumActivity.class);
        list = activity.findViewById(R.id.recyclerview222);
    }

    RecyclerView.ViewHolder contact(String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row must match both the name and view type 3; rows of other types at that position
            // are skipped. Throwing AssertionError fails the test when no such row exists.
            if (name.equals(activity.adapter.getDatas().get(i).getName()) && list.getAdapter().getItemViewType(i) == 3) {
                return row(list, i);
            }
        }
        throw new AssertionError(name);
    }

    void upload() throws InterruptedException {
        // The permission is granted before clicking, so the click reads contacts at once rather
        // than asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(activity, R.id.uploadbtn);
        // 钱八 is the last contact, so its button changing to "添加好友" shows the account lookup has
        // finished for every row.
        waitUntil(() -> "添加好友".equals(text(contact("钱八"), R.id.sendyq)));
    }

    @Test
    public void matchesContactsAddsFriendsAndInvitesOthers() throws Exception {
        assertEquals("账号关联手机号:138****0001", textOf(activity, R.id.telnum));
        upload();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerFrameLayout).getVisibility());
        assertEquals("L", ((TextView) row(list, 12).itemView).getText().toString());
        assertEquals("已添加", text(contact("李四"), R.id.sendyq));

        tap(contact("钱八"), R.id.sendyq);
        Intent user = nextStarted(activity);
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        // The clicked row passes a UserInfo whose uid is the contact's phone number; the invite
        // then goes to account u1007.
        assertEquals("13800000007", ((UserInfo) user.getParcelableExtra("userInfo")).uid);
        UserInfoActivity qian = launch(user, UserInfoActivity.class);
        assertEquals("钱八", textOf(qian, R.id.titleTextView));
        click(qian, R.id.inviteButton);
        pressConfirm(launch(nextStarted(qian), InviteFriendActivity.class));
        assertEquals("u1007", ChatManager.Instance().getFriendRequest(false).get(0).to);

        tap(contact("Bob"), R.id.sendyq);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Bob has no account, so a confirm dialog asks first; the backend records the number
        // without dashes.
        assertEquals("13900000009", backend.data().getJSONArray("invites").getString(0));
    }

    @Test
    public void rowsAreMarkedOnceASlowLookupAnswers() throws Exception {
        // The latch makes sure the thread already holds backend's monitor for about 600 ms when
        // upload() begins; the check then shows 李四 is still marked 已添加 once the delayed answer
        // arrives.
        CountDownLatch held = new CountDownLatch(1);
        new Thread(() -> {
            synchronized (backend) {
                held.countDown();
                try {
                    Thread.sleep(600);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }).start();
        held.await();
        upload();
        assertEquals("已添加", text(contact("李四"), R.id.sendyq));
    }

    @Test
    public void searchFiltersAndTheIndexBarJumps() throws Exception {
        upload();
        activity.searchview.setQuery("钱", false);
        // Searching "钱" narrows the list to 2 items, and clearing the query restores all 16.
        assertEquals(2, list.getAdapter().getItemCount());
        activity.searchview.setQuery("", false);
        assertEquals(16, list.getAdapter().getItemCount());

        View bar = activity.findViewById(R.id.telquickIndexBar);
        // Touches the middle of the 17th of 27 equal bands of the bar; the test expects that band
        // to select "Q" and scroll the list past position 5.
        float y = bar.getHeight() * 16.5f / 27;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        idleFor(100);
        assertEquals("Q", textOf(activity, R.id.indexLetterTextView));
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 5);
        // Lifting the finger hides the big letter overlay again.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.indexLetterTextView).getVisibility());
    }

    @Test
    public void readsTheContactsOnceThePermissionIsGranted() throws Exception {
        click(activity, R.id.uploadbtn);
        // Without the permission the click only requests it, with request code 100.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The result callback is called by hand after granting, and must load all 16 items as the
        // direct path does; oldlist is then awaited to reach 16 as well.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, activity.findViewById(R.id.containerFrameLayout).getVisibility());
        assertEquals(16, list.getAdapter().getItemCount());
        waitUntil(() -> activity.oldlist.size() == 16);
    }
}
