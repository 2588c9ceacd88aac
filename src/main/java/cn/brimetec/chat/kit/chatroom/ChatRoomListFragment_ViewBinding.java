/*
 * Attaches a debounced click handler to each of three chat room views, all calling joinChatRoom
 * with the clicked view, so the fragment tells rooms apart by that view. No fragment fields are
 * set; the views are kept here only so unbind can remove the listeners.
 */
package cn.brimetec.chat.kit.chatroom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hsuccess.uikit.R;

public class ChatRoomListFragment_ViewBinding implements Unbinder {
    private ChatRoomListFragment target;

    private View chatRoomTextView0;
    private View chatRoomTextView1;
    private View chatRoomTextView2;

    public ChatRoomListFragment_ViewBinding(ChatRoomListFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description string only feeds that
        // error message.
        view = Utils.findRequiredView(source, R.id.chatRoomTextView_0, "method 'joinChatRoom'");
        chatRoomTextView0 = view;
        // The debouncing listener suppresses repeat clicks in quick succession, so rapid taps give
        // one joinChatRoom call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.joinChatRoom(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.chatRoomTextView_1, "method 'joinChatRoom'");
        chatRoomTextView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.joinChatRoom(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.chatRoomTextView_2, "method 'joinChatRoom'");
        chatRoomTextView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.joinChatRoom(p0);
            }
        });


    }

    @Override
    public void unbind() {
        // The field is tested and cleared directly, since there are no target fields to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        chatRoomTextView0.setOnClickListener(null);
        chatRoomTextView0 = null;

        chatRoomTextView1.setOnClickListener(null);
        chatRoomTextView1 = null;

        chatRoomTextView2.setOnClickListener(null);
        chatRoomTextView2 = null;
    }
}
