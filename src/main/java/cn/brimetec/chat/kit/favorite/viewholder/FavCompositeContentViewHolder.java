/*
 * Binds a composite favorite's title and content to the row, and showFavText shows both in a
 * dialog with one button that closes it. showFavText reads the item stored by onBind, so a bind
 * must come first.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.brimetec.chat.kit.favorite.FavoriteItem;

/**
 * A saved chat record (several messages in one): its title and text; a tap shows the whole text.
 */
public class FavCompositeContentViewHolder extends FavContentViewHolder {
    TextView titleTextView;
    TextView contentTextView;

    public FavCompositeContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(FavoriteItem item) {
        super.onBind(item);
        titleTextView.setText(item.title);
        contentTextView.setText(item.content);
    }

    void showFavText() {
        new AlertDialog.Builder(itemView.getContext()).setTitle(item.title).setMessage(item.content).setPositiveButton("确定", null).show();
    }
}
