/*
 * Builds a RecyclerView in code and fetches the blacklist once, when the view is created. Each
 * user id is bound to a BlacklistViewHolder inflated from blacklist_item. Because the list is a
 * snapshot, changes to the blacklist while the fragment is on screen show only after the view is
 * created again.
 */
package cn.brimetec.chat.kit.settings.blacklist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The users the signed-in user has blacklisted.
 */
public class BlacklistFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter reads this same list for both the count and each bind, so the positions
        // always match the ids.
        final List<String> userIds = ChatManager.Instance().getBlackList(true);
        RecyclerView view = new RecyclerView(inflater.getContext());
        // The RecyclerView is the fragment's whole view; no layout file wraps it.
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(new RecyclerView.Adapter<BlacklistViewHolder>() {
            @NonNull
            @Override
            public BlacklistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflating with the parent and false gives the row the parent's layout params
                // without attaching it, which RecyclerView requires.
                return new BlacklistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blacklist_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull BlacklistViewHolder holder, int position) {
                holder.onBind(userIds.get(position));
            }

            @Override
            public int getItemCount() {
                return userIds.size();
            }
        });
        return view;
    }
}
