/*
 * Exercises the contacts screens against the fixtures of ContactsTestBase. The contacts tab lists
 * the friend request row, four header rows and then friends sorted by initial letter, with an
 * index bar that scrolls the list to a letter. Friend requests can be accepted and new ones sent
 * with a chosen text. The user picker filters by search, collects picks in a horizontal strip and
 * returns the chosen ids. Aliases decide how friends sort, and the view model matches friends by
 * uid or by mobile number.
 */
package cn.brimetec.chat.kit.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.Arrays;

import cn.brimetec.chat.app.main.GongzuotaiFragmentTest;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.contact.newfriend.FriendRequestListFragment;
import cn.brimetec.chat.kit.contact.newfriend.InviteFriendActivity;
import cn.brimetec.chat.kit.contact.pick.PickUserFragment;
import cn.brimetec.chat.kit.group.GroupListFragment;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.FriendRequest;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import org.robolectric.Robolectric;

import com.hsuccess.R;

public class ContactsTest extends ContactsTestBase {

    /**
     * Reads the name a user row shows.
     */
    private static String name(RecyclerView.ViewHolder row) {
        return text(row, R.id.nameTextView);
    }

    @Test
    public void contactsTabShowsFriendsByLetterWithHeadersAndTheIndexJumps() throws Exception {
        MainActivity main = GongzuotaiFragmentTest.main("通讯录");
        // Row 0 is the friend request row; the one pending request from 钱八 shows as 1.
        assertEquals("1", text(row(main, R.id.usersRecyclerView, 0), R.id.unreadFriendRequestCountTextView));
        String[] headers = {"群聊", "频道", "聊天室", "手机联系人"};
        for (int i = 0; i < 4; i++) {
            // Rows 1 to 4 are fixed entries: group chats, channels, chat rooms and phone contacts.
            assertEquals(headers[i], name(row(main, R.id.usersRecyclerView, i + 1)));
        }
        String[] letters = {"A", "C", "L", "W"};
        String[] names = {"Amy", "陈七", "李四", "王工"};
        for (int i = 0; i < 4; i++) {
            // Friends start at row 5, one per letter here: Amy under A, 陈七 under C, 李四 under L and
            // 王五, shown by his alias 王工, under W.
            assertEquals(names[i], name(row(main, R.id.usersRecyclerView, i + 5)));
            assertEquals(letters[i], text(row(main, R.id.usersRecyclerView, i + 5), R.id.categoryTextView));
        }

        RecyclerView list = main.findViewById(R.id.usersRecyclerView);
        // The list is shrunk to 120 px, so a jump to a letter visibly changes the first row shown.
        list.getLayoutParams().height = 120;
        list.requestLayout();
        list.scrollToPosition(0);
        idleFor(100);
        View bar = main.findViewById(R.id.quickIndexBar);
        // The touch falls at 11.5/27 of the bar's height, which the test expects to select L.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 11.5f / 27, 0));
        idleFor(100);
        TextView letter = main.findViewById(R.id.indexLetterTextView);
        assertEquals("L", letter.getText().toString());
        assertEquals(View.VISIBLE, letter.getVisibility());
        // L's first friend, 李四, is at row 5 + 2 = 7, which becomes the top row.
        assertEquals(7, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 0, 0));
        // Lifting the finger hides the letter overlay again.
        assertEquals(View.GONE, letter.getVisibility());

        row(main, R.id.usersRecyclerView, 0).itemView.performClick();
        assertEquals(FriendRequestListFragment.class.getName(), nextStarted(main).getStringExtra("fragment"));
        row(main, R.id.usersRecyclerView, 1).itemView.performClick();
        assertEquals(GroupListFragment.class.getName(), nextStarted(main).getStringExtra("fragment"));
        row(main, R.id.usersRecyclerView, 7).itemView.performClick();
        Intent user = nextStarted(main);
        assertEquals(UserInfoActivity.class.getName(), user.getComponent().getClassName());
        // Row 7 is 李四, whose user info carries uid u1002.
        assertEquals("u1002", ((UserInfo) user.getParcelableExtra("userInfo")).uid);
    }

    @Test
    public void acceptedRequestMakesAFriendAndInviteSendsItsText() {
        Activity list = host(FriendRequestListFragment.class, "", "");
        RecyclerView.ViewHolder pending = row(list, R.id.friendRequestListRecyclerView, 0);
        assertEquals("钱八", name(pending));
        assertEquals("我是钱八，项目部的", text(pending, R.id.introTextView));
        assertEquals("已添加", text(row(list, R.id.friendRequestListRecyclerView, 1), R.id.acceptStatusTextView));
        // Opening the request list has marked the pending request as read.
        assertEquals(0, ChatManager.Instance().getUnreadFriendRequestStatus());
        tap(pending, R.id.acceptButton);
        assertEquals("已添加", text(pending, R.id.acceptStatusTextView));
        Activity contacts = host(BaseUserListFragment.class, "", "");
        // 钱八 sorts under Q, between 李四 and 王工, so as the new friend he takes row 8.
        assertEquals("钱八", name(row(contacts, R.id.usersRecyclerView, 8)));

        Intent intent = new Intent().putExtra("userInfo", ChatManager.Instance().getUserInfo("u1004", false));
        InviteFriendActivity invite = launch(intent, InviteFriendActivity.class);
        // The default invitation text is built from the signed-in user's name, 张三.
        assertEquals("我是 张三", textOf(invite, R.id.introTextView));
        click(invite, R.id.clearImageButton);
        assertEquals("", textOf(invite, R.id.introTextView));
        type(invite, R.id.introTextView, "项目部张三");
        pressConfirm(invite);
        // The sent request is the first entry of the request list fetched with false.
        FriendRequest sent = ChatManager.Instance().getFriendRequest(false).get(0);
        assertEquals("u1004", sent.to);
        assertEquals("项目部张三", sent.reason);
    }

    @Test
    public void searchFiltersPickingFillsThePickedListAndCancelEndsTheSearch() {
        FragmentContainerActivity host = host(PickUserFragment.class, "", "");
        host.findViewById(R.id.searchEditText).requestFocus();
        // Focusing the empty search box shows the hint view.
        assertEquals(View.VISIBLE, host.findViewById(R.id.hint_view).getVisibility());
        type(host, R.id.searchEditText, "李");
        assertEquals(View.VISIBLE, host.findViewById(R.id.searchFrameLayout).getVisibility());
        RecyclerView results = host.findViewById(R.id.searchFrameLayout).findViewById(R.id.usersRecyclerView);
        // Only 李四 matches "李".
        assertEquals(1, results.getAdapter().getItemCount());
        RecyclerView.ViewHolder found = row(results, 0);
        // Picking a search result closes the search and adds the user to the picked strip.
        found.itemView.performClick();
        assertEquals(View.GONE, host.findViewById(R.id.searchFrameLayout).getVisibility());
        assertEquals("李四", name(row(host, R.id.pickedUserRecyclerView, 0)));
        // In the picker, which has no header rows, 李四 is row 2 and is now marked as picked.
        assertEquals("已选择", text(row(host, R.id.usersRecyclerView, 2), R.id.descTextView));

        type(host, R.id.searchEditText, "刘");
        // "刘" matches no one, so the tip text is shown.
        assertEquals(View.VISIBLE, host.findViewById(R.id.tipTextView).getVisibility());
        click(host, R.id.search_cancel);
        assertEquals("", textOf(host, R.id.searchEditText));
        assertEquals(View.GONE, host.findViewById(R.id.searchFrameLayout).getVisibility());

        pressConfirm(host);
        assertEquals(Activity.RESULT_OK, shadowOf(host).getResultCode());
        // Confirm returns only the one picked uid, u1002.
        assertEquals(Arrays.asList("u1002"), shadowOf(host).getResultIntent().getStringArrayListExtra("userIds"));
    }

    @Test
    public void afterThreePicksEachShowsSideBySideAndTheSearchResultsStillShow() {
        FragmentContainerActivity host = host(PickUserFragment.class, "", "");
        for (int i = 0; i < 3; i++) {
            // Picks the first three friends in list order.
            row(host, R.id.usersRecyclerView, i).itemView.performClick();
        }
        RecyclerView picked = host.findViewById(R.id.pickedUserRecyclerView);
        idleFor(100);
        assertEquals(3, picked.getChildCount());
        for (int i = 0; i < 3; i++) {
            View user = picked.getChildAt(i);
            // Each picked cell lies inside the strip and starts at or after the right edge of the
            // previous one, so the cells sit side by side without overlap.
            assertTrue(user.getRight() <= picked.getWidth() && (i == 0 || user.getLeft() >= picked.getChildAt(i - 1).getRight()));
            assertTrue(user.findViewById(R.id.nameTextView).getHeight() > 0);
        }
        picked.getChildAt(0).performClick();
        // Tapping a picked cell removes it from the strip.
        assertEquals(2, picked.getAdapter().getItemCount());
        type(host, R.id.searchEditText, "王");
        // The search results still show after picks have been made.
        assertEquals("王工", name(row(host.findViewById(R.id.searchFrameLayout).findViewById(R.id.usersRecyclerView), 0)));
    }

    @Test
    public void anAliasMovesTheFriendToItsInitialAndANameWithoutLetterGoesUnderHashLast() {
        ChatManager.Instance().setFriendAlias("u1006", "8号");
        ChatManager.Instance().setFriendAlias("u1002", "Bob");
        Activity contacts = host(BaseUserListFragment.class, "", "");
        // Renamed Bob, 李四 (u1002) moves under B and leads the friends at row 5.
        assertEquals("Bob", name(row(contacts, R.id.usersRecyclerView, 5)));
        assertEquals("B", text(row(contacts, R.id.usersRecyclerView, 5), R.id.categoryTextView));
        assertEquals("8号", name(row(contacts, R.id.usersRecyclerView, 8)));
        // An alias that starts without a letter goes under "#", after every lettered friend, here
        // at row 8.
        assertEquals("#", text(row(contacts, R.id.usersRecyclerView, 8), R.id.categoryTextView));
    }

    @Test
    public void friendsAreKnownByIdOrMobileAndTheMenusBlacklistShowsTheUser() throws Exception {
        FragmentContainerActivity host = host(BaseUserListFragment.class, "", "");
        ContactViewModel contacts = new ViewModelProvider(host).get(ContactViewModel.class);
        assertTrue(contacts.isFriend("u1002"));
        // A friend is matched either by uid or by mobile number.
        assertTrue(contacts.isFriend("13800000005"));
        assertFalse(contacts.isFriend("u1004"));
        assertFalse(contacts.isFriend("13800000004"));

        FragmentContainerActivity blacklist = fromMenu(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.blacklist, FragmentContainerActivity.class);
        RecyclerView list = (RecyclerView) ((ViewGroup) blacklist.findViewById(R.id.containerFrameLayout)).getChildAt(0);
        // The blacklist reached from the main menu holds a single user.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("赵六", text(row(list, 0), R.id.userNameTextView));
    }
}
