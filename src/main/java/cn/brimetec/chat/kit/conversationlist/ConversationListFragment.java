/*
 * Shows the conversation list through ConversationListAdapter, filling its three data fields (PC
 * online infos, daibans and conversations) from ChatManager and a DaibanListViewModel.
 * onCreateView must run before onResume, because the listener and onResume both write into the
 * adapter it creates. The message listener is added on resume and removed on pause, so incoming
 * messages refresh the list only while the fragment is in the foreground. Each refresh replaces
 * the whole conversation list and redraws every row.
 */
package cn.brimetec.chat.kit.conversationlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.brimetec.chat.kit.conversation.message.viewholder.MessageViewHolderManager;
import cn.brimetec.chat.kit.daiban.DaibanListViewModel;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.DaibanBean;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;

import com.hsuccess.uikit.R;

/**
 * The conversations tab; its rows (status, to-dos, conversations) are read again each time it
 * shows, and its conversations when a message arrives while it shows.
 */
public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    /**
     * Held in a final field so that the same instance goes to both addOnReceiveMessageListener and
     * removeOnReceiveMessageListener.
     */
    private final OnReceiveMessageListener receiveListener = new OnReceiveMessageListener() {
        @Override
        public void onReceiveMessage(List<Message> messages, boolean hasMore) {
            // The received batch and the hasMore flag are ignored: the whole list is fetched
            // again, so unread counts and digests always come from ChatManager, not from the
            // batch.
            adapter.conversations = ChatManager.Instance().getConversationList();
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MessageViewHolderManager.registerMessageContents();
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.conversationlist_fragment, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConversationListAdapter(this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatManager.Instance().addOnReceiveMessageListener(receiveListener);
        adapter.pcOnlineInfos = ChatManager.Instance().getPCOnlineInfos();
        adapter.conversations = ChatManager.Instance().getConversationList();
        adapter.notifyDataSetChanged();
        // Read on every resume, so a token stored since the last visit is used for the next
        // request; the empty string is only the fallback when nothing is stored.
        String phptoken = getContext().getSharedPreferences("config", Context.MODE_PRIVATE).getString("phptoken", "");
        // A new view model is created and observed on every resume. Its observers are tied to the
        // view lifecycle, so they go away when the view is destroyed, not on pause, and repeated
        // resumes add more of them.
        new DaibanListViewModel(phptoken).mDaibanLiveData.observe(getViewLifecycleOwner(), new Observer<List<DaibanBean>>() {
            @Override
            public void onChanged(List<DaibanBean> beans) {
                adapter.daibans = beans;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatManager.Instance().removeOnReceiveMessageListener(receiveListener);
    }
}
