/*
 * Shows a video favorite by its thumbnail and previews it through MMPreviewActivity as a one-entry
 * list opened at index 0, using the item saved by onBind.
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
 * A saved video: its thumbnail; a tap plays it in the preview.
 */
public class FavVideoContentViewHolder extends FavContentViewHolder {
    ImageView imageView;

    public FavVideoContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(FavoriteItem item) {
        super.onBind(item);
        GlideApp.with(imageView).load(item.thumbUrl).placeholder(R.mipmap.avatar_def).into(imageView);
    }

    void showFavImage() {
        MediaEntry entry = new MediaEntry();
        // Unlike the image holder, the entry gets type 1 and the thumbnail URL as well as the
        // media URL.
        entry.setType(1);
        entry.setMediaUrl(item.url);
        entry.setThumbnailUrl(item.thumbUrl);
        MMPreviewActivity.previewMedia(itemView.getContext(), Collections.singletonList(entry), 0);
    }
}
