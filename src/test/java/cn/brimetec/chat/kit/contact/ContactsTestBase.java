/*
 * Shared helpers for the contacts and channel tests, built on the conversation test base. They
 * host a fragment in FragmentContainerActivity, open a header row of the contacts tab, read text,
 * fetch bound rows of a RecyclerView and reach the toolbar's confirm item. The helpers that read a
 * row or the menu first idle the main looper for 100 ms, so the views have been bound before they
 * are queried.
 */
package cn.brimetec.chat.kit.contact;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.app.main.GongzuotaiFragmentTest;
import cn.brimetec.chat.app.main.MainActivity;
import cn.brimetec.chat.kit.FragmentContainerActivity;
import cn.brimetec.chat.kit.conversation.ConversationTestBase;

import org.robolectric.RuntimeEnvironment;

import com.hsuccess.R;

/**
 * u1001 (张三) signed in (friends Amy, 陈七, 李四, 王五 alias 王工; 钱八 asks to be one); fragments
 * in the shared host, rows as shown, the toolbar's "确定".
 */
public abstract class ContactsTestBase extends ConversationTestBase {

    /**
     * Puts a single string pair into the fragment's arguments; tests that need no arguments pass
     * "" for both.
     */
    protected static FragmentContainerActivity host(Class<? extends Fragment> fragment, String key, String value) {
        Bundle args = new Bundle();
        args.putString(key, value);
        return launch(FragmentContainerActivity.buildIntent(RuntimeEnvironment.getApplication(), fragment, "", args), FragmentContainerActivity.class);
    }

    /** Taps a header row of the contacts tab and starts the screen it opens. */
    protected static <T extends Activity> T contactsHeader(int position, Class<T> type) throws InterruptedException {
        // Opens the main screen on its contacts tab, taps the row and returns the activity that
        // tap started.
        MainActivity main = GongzuotaiFragmentTest.main("通讯录");
        row(main, R.id.usersRecyclerView, position).itemView.performClick();
        return startedFrom(main, type);
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static RecyclerView.ViewHolder row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    protected static RecyclerView.ViewHolder row(RecyclerView view, int position) {
        // Scrolls the position into view and lets layout run, because a view holder is found only
        // for a position that is laid out.
        view.scrollToPosition(position);
        idleFor(100);
        return view.findViewHolderForAdapterPosition(position);
    }

    protected static MenuItem confirm(Activity activity) {
        // Idles first, so the toolbar menu has been built before the confirm item is looked up.
        idleFor(100);
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.confirm);
    }

    /** Taps "确定" as the toolbar does (nothing happens while it is disabled). */
    protected static boolean pressConfirm(Activity activity) {
        idleFor(100);
        // Returns the toolbar's result for the confirm action; a disabled confirm does nothing.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.confirm, 0);
    }
}
