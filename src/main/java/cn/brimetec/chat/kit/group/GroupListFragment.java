/*
 * Lists the user's groups, read once from ChatManager when the view is created, and shows either a
 * tip or the list area depending on whether there are any. Rows are GroupViewHolder instances
 * bound with a first-row flag. A tap opens GroupInfoActivity with the tapped group's target as
 * "groupId".
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import butterknife.ButterKnife;

import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The groups of the signed-in user (a tip when there are none); a tap opens the group's info.
 */
public class GroupListFragment extends Fragment {
    RecyclerView recyclerView;
    TextView tipTextView;
    LinearLayout groupsLinearLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.group_list_fragment, container, false);
        ButterKnife.bind(this, view);
        final List<GroupInfo> groups = ChatManager.Instance().getMyGroups();
        // The two views swap: an empty list shows only the tip, and any groups show only the list
        // area.
        tipTextView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        groupsLinearLayout.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<GroupViewHolder>() {
                    @Override
            public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final GroupViewHolder holder = new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false));
                // The listener is set once per holder and reads the adapter position at tap time,
                // so a recycled holder opens the group it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), GroupInfoActivity.class).putExtra("groupId", groups.get(holder.getAdapterPosition()).target));
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(GroupViewHolder holder, int position) {
                // Only position 0 is flagged as first, so only the top row shows the category
                // title.
                holder.onBind(groups.get(position), position == 0);
            }

            @Override
            public int getItemCount() {
                return groups.size();
            }
        });
        return view;
    }
}
