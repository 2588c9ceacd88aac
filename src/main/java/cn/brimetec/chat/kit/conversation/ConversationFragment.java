/*
 * Keeps an in-memory message list in the adapter and updates it from three MessageViewModel
 * LiveData streams: new or changed messages, removed messages and cleared conversations.
 * ConversationViewModel supplies the pages of messages and clears the unread state.
 * ConversationInputPanel is set up with this fragment, and activity results are forwarded to it.
 * onCreateView loads the latest page, finds the first unread message and registers observers bound
 * to the view lifecycle.
 */
package cn.brimetec.chat.kit.conversation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageViewHolderManager;
import cn.brimetec.chat.kit.widget.InputAwareLayout;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * A conversation (argument "conversation"): its latest messages (pull down for older ones), the
 * unread row that jumps to the first unread message, and the input panel. A long press on a
 * message opens its menu; a touch on the list hides the input panels. Messages deleted or cleared
 * elsewhere leave the list.
 */
public class ConversationFragment extends Fragment {
    /**
     * Messages per load. The first load takes more when more messages are unread.
     */
    private static final int PAGE = 20;

    InputAwareLayout rootLinearLayout;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    public ConversationInputPanel inputPanel;
    LinearLayout multiMessageActionContainerLinearLayout;
    LinearLayout unreadCountLinearLayout;
    TextView unreadCountTextView;
    TextView unreadMentionCountTextView;

    private Conversation conversation;
    private MessageViewModel messageViewModel;
    private ConversationViewModel conversationViewModel;
    private ConversationMessageAdapter adapter;
    /**
     * Index of the earliest loaded unread message, or 0 if none was unread.
     */
    private int firstUnreadPosition;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        ButterKnife.bind(this, view);
        conversation = getArguments().getParcelable("conversation");
        messageViewModel = WfcUIKit.getAppScopeViewModel(MessageViewModel.class);
        conversationViewModel = WfcUIKit.getAppScopeViewModel(ConversationViewModel.class);
        MessageViewHolderManager.registerMessageContents();
        inputPanel.setupConversation(this, conversation);

        adapter = new ConversationMessageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        int unread = ChatManager.Instance().getConversationInfo(conversation).unreadCount.unread;
        // Loading max(PAGE, unread) puts every unread message in the first page: 35 unread loads
        // 35 messages, while 3 unread loads 20.
        adapter.messages.addAll(conversationViewModel.getMessages(conversation, 0, Math.max(PAGE, unread)));
        // Walking from the end and overwriting leaves the smallest index with Unread status, which
        // is the earliest unread message in the list.
        for (int i = adapter.messages.size() - 1; i >= 0; i--) {
            if (adapter.messages.get(i).message.status == MessageStatus.Unread) {
                firstUnreadPosition = i;
            }
        }
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        if (unread > 0) {
            unreadCountTextView.setText(unread + "条新消息");
            unreadCountLinearLayout.setVisibility(View.VISIBLE);
            // The unread state is cleared only after the count has been read for the row, because
            // the messages are now on screen.
            conversationViewModel.clearUnreadStatus(conversation);
        }

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The oldest loaded message's id is the cursor for the next older page. An empty
                // list passes 0, as the first load does.
                long before = adapter.messages.isEmpty() ? 0 : adapter.messages.get(0).message.messageId;
                List<UiMessage> older = conversationViewModel.getMessages(conversation, before, PAGE);
                adapter.messages.addAll(0, older);
                adapter.notifyDataSetChanged();
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(older.size(), 0);
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // A new observer is first handed the value the LiveData holds; that message is loaded already.
        final UiMessage shown = messageViewModel.messageLiveData().getValue();
        messageViewModel.messageLiveData().observe(getViewLifecycleOwner(), new Observer<UiMessage>() {
            @Override
            public void onChanged(UiMessage uiMessage) {
                if (uiMessage != shown) {
                    onMessage(uiMessage);
                }
            }
        });
        // The pending value is skipped as for new messages. A removal whose messageId is not in
        // the list is ignored.
        final UiMessage removed = messageViewModel.messageRemovedLiveData().getValue();
        messageViewModel.messageRemovedLiveData().observe(getViewLifecycleOwner(), new Observer<UiMessage>() {
            @Override
            public void onChanged(UiMessage uiMessage) {
                int position = position(uiMessage);
                if (uiMessage != removed && position >= 0) {
                    adapter.messages.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // Only a clear for this conversation empties the list, and not the value pending when
        // observe is called.
        final Conversation cleared = messageViewModel.messagesClearedLiveData().getValue();
        messageViewModel.messagesClearedLiveData().observe(getViewLifecycleOwner(), new Observer<Conversation>() {
            @Override
            public void onChanged(Conversation clearedConversation) {
                if (clearedConversation != cleared && conversation.equals(clearedConversation)) {
                    adapter.messages.clear();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        return view;
    }

    /**
     * Linear search by messageId, so a new UiMessage instance for the same message still finds its
     * row. Returns -1 when absent.
     */
    private int position(UiMessage uiMessage) {
        for (int i = 0; i < adapter.messages.size(); i++) {
            if (adapter.messages.get(i).message.messageId == uiMessage.message.messageId) {
                return i;
            }
        }
        return -1;
    }

    private void onMessage(UiMessage uiMessage) {
        // Messages of other conversations are ignored.
        if (!conversation.equals(uiMessage.message.conversation)) {
            return;
        }
        int position = position(uiMessage);
        // A known messageId is an update, such as a status change, and replaces the row in place
        // without scrolling.
        if (position >= 0) {
            adapter.messages.set(position, uiMessage);
            adapter.notifyItemChanged(position);
            return;
        }
        adapter.messages.add(uiMessage);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        // A received message that arrives while this screen is resumed counts as read at once, so
        // the unread state is cleared again. Sent messages and ones arriving while paused leave it
        // unchanged.
        if (uiMessage.message.direction == MessageDirection.Receive && isResumed()) {
            conversationViewModel.clearUnreadStatus(conversation);
        }
    }

    boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            inputPanel.collapse();
        }
        // Returning false leaves the event to the list, so the touch that hides the panels still
        // scrolls.
        return false;
    }

    void onUnreadCountTextViewClick() {
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(firstUnreadPosition, 0);
        unreadCountLinearLayout.setVisibility(View.GONE);
    }

    /** The message menu: delete, quote, and recall for an own sent message. */
    public void showContextMenu(final UiMessage message) {
        final List<String> items = new ArrayList<>();
        items.add("删除");
        items.add("引用");
        // Recall is offered only for own messages whose status is Sent.
        if (message.message.direction == MessageDirection.Send && message.message.status == MessageStatus.Sent) {
            items.add("撤回");
        }
        new AlertDialog.Builder(getContext()).setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choices are matched by label rather than index because the list holds two or
                // three entries. Anything other than delete or quote is recall.
                if ("删除".equals(items.get(which))) {
                    messageViewModel.deleteMessage(message.message);
                } else if ("引用".equals(items.get(which))) {
                    inputPanel.quoteMessage(message);
                } else {
                    messageViewModel.recallMessage(message.message);
                }
            }
        }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed to the input panel, which hands them to its
        // ConversationExtension.
        inputPanel.onExtActivityResult(requestCode, resultCode, data);
    }
}
