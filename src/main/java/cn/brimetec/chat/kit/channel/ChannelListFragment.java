package cn.brimetec.chat.kit.channel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.channel.viewholder.CategoryViewHolder;
import cn.brimetec.chat.kit.channel.viewholder.ChannelViewHolder;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The channels the user created and those the user follows, each part under its title; a channel
 * opens its info.
 */
public class ChannelListFragment extends Fragment {
    private final List<Object> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = new RecyclerView(inflater.getContext());
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return items.get(position) instanceof String ? 0 : 1;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                if (viewType == 0) {
                    return new CategoryViewHolder(inflater.inflate(R.layout.channel_item_category, parent, false));
                }
                final ChannelViewHolder holder = new ChannelViewHolder(inflater.inflate(R.layout.channel_item, parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChannelInfo channel = (ChannelInfo) items.get(holder.getAdapterPosition());
                        startActivity(new Intent(getContext(), ChannelInfoActivity.class).putExtra("channelId", channel.channelId));
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                if (holder instanceof CategoryViewHolder) {
                    ((CategoryViewHolder) holder).onBind((String) items.get(position));
                } else {
                    ((ChannelViewHolder) holder).onBind((ChannelInfo) items.get(position));
                }
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        view.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        items.clear();
        add("我创建的频道", ChatManager.Instance().getMyChannels());
        add("我关注的频道", ChatManager.Instance().getListenedChannels());
        adapter.notifyDataSetChanged();
    }

    private void add(String category, List<String> channelIds) {
        if (!channelIds.isEmpty()) {
            items.add(category);
        }
        for (String channelId : channelIds) {
            items.add(ChatManager.Instance().getChannelInfo(channelId, false));
        }
    }
}
