/*
 * Shared helpers for the call tests, built on the conversation fixtures with u1001 signed in. They
 * launch whatever call screen the app asked Android for, read button states and participant tiles
 * as text, build a user picker result, and reach the last message of a chat. Tiles are read as
 * TextViews, so the assertions compare the name and status lines each tile shows.
 */
package cn.brimetec.chat.kit.voip;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.brimetec.chat.kit.conversation.ConversationTestBase;
import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * u1001 (张三) signed in; the call screens as the app opens them and what they show.
 */
public abstract class CallTestBase extends ConversationTestBase {

    /** Starts the screen the app last asked Android to start (from any context). */
    protected static <T extends Activity> T opened(Class<T> type) {
        // Taken from the application's shadow so that starts from any context are seen. The class
        // check fails the test when another screen was asked for, and launch reuses the same
        // intent so its extras reach the screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(intent, type);
    }

    protected static AVEngineKit.CallSession session() {
        return AVEngineKit.Instance().getCurrentSession();
    }

    protected static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static boolean selected(Activity activity, int id) {
        return activity.findViewById(id).isSelected();
    }

    protected static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the participants' views in a feed frame or a grid. */
    protected static List<String> feeds(Activity activity, int id) {
        // Every child is cast to TextView, so a non-text child in the group would throw
        // ClassCastException.
        ViewGroup group = activity.findViewById(id);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            texts.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    protected static Intent picked(String... userIds) {
        // Shaped like the user picker's result: a userIds string list.
        return new Intent().putStringArrayListExtra("userIds", new ArrayList<>(Arrays.asList(userIds)));
    }

    /** The holder of the conversation's last message. */
    protected static RecyclerView.ViewHolder last(Activity chat) {
        return holder(chat, adapter(chat).getItemCount() - 1);
    }
}
