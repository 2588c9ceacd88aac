/*
 * Loads the favorites once, when the view is created, and shows them in a RecyclerView built in
 * code. An anonymous adapter maps each item's favType to a view type and to a FavContentViewHolder
 * subclass. The list is captured as a final local, so it stays the same until the view is created
 * again. Filling each row is left to the holder's onBind.
 */
package cn.brimetec.chat.kit.favorite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.brimetec.chat.kit.favorite.viewholder.FavAudioContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavCompositeContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavFileContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavImageContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavTextContentViewHolder;
import cn.brimetec.chat.kit.favorite.viewholder.FavVideoContentViewHolder;
import cn.wildfirechat.remote.ChatManager;

import com.hsuccess.uikit.R;

/**
 * The user's favorites, each row through the holder of its kind.
 */
public class FavoriteListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List<FavoriteItem> items = ChatManager.Instance().getFavorites();
        RecyclerView view = new RecyclerView(inflater.getContext());
        view.setLayoutManager(new LinearLayoutManager(getContext()));
        view.setAdapter(new RecyclerView.Adapter<FavContentViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // The favorite kind doubles as the view type, so RecyclerView reuses holders only
                // among items of the same kind.
                return items.get(position).favType;
            }

            @NonNull
            @Override
            public FavContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // Kind 6 reuses the image layout with the video holder, which loads the thumbnail.
                // Kind 1 and any kind not listed fall to the text holder, so an unknown kind shows
                // its content as text.
                switch (viewType) {
                    case 2:
                        return new FavAudioContentViewHolder(inflater.inflate(R.layout.fav_item_audio, parent, false));
                    case 3:
                        return new FavImageContentViewHolder(inflater.inflate(R.layout.fav_item_image, parent, false));
                    case 5:
                        return new FavFileContentViewHolder(inflater.inflate(R.layout.fav_item_file, parent, false));
                    case 6:
                        return new FavVideoContentViewHolder(inflater.inflate(R.layout.fav_item_image, parent, false));
                    case 11:
                        return new FavCompositeContentViewHolder(inflater.inflate(R.layout.fav_item_composite, parent, false));
                    default:
                        return new FavTextContentViewHolder(inflater.inflate(R.layout.fav_item_text, parent, false));
                }
            }

            @Override
            public void onBindViewHolder(@NonNull FavContentViewHolder holder, int position) {
                // The holder's onBind stores the item, which the holder's tap actions read later.
                holder.onBind(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return view;
    }
}
