/*
 * Shows an image favorite from its URL, with the default avatar while it loads. showFavImage
 * previews it as a one-entry media list opened at index 0, and it reads the item saved by onBind.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.ImageView;

import java.util.Collections;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.favorite.FavoriteItem;
import cn.brimetec.chat.kit.mm.MMPreviewActivity;
import cn.brimetec.chat.kit.mm.MediaEntry;

import com.hsuccess.uikit.R;

/**
 * A saved photo; a tap previews it.
 */
public class FavImageContentViewHolder extends FavContentViewHolder {
    ImageView imageView;

    public FavImageContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(FavoriteItem item) {
        super.onBind(item);
        GlideApp.with(imageView).load(item.url).placeholder(R.mipmap.avatar_def).into(imageView);
    }

    void showFavImage() {
        MediaEntry entry = new MediaEntry();
        entry.setMediaUrl(item.url);
        MMPreviewActivity.previewMedia(itemView.getContext(), Collections.singletonList(entry), 0);
    }
}
