/*
 * Shows a text favorite's content in the row. showFavText shows the same content in an untitled
 * dialog with one button that closes it; it needs a prior onBind.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.brimetec.chat.kit.favorite.FavoriteItem;

/**
 * A saved text; a tap shows the whole text.
 */
public class FavTextContentViewHolder extends FavContentViewHolder {
    TextView favTextContentTextView;

    public FavTextContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(FavoriteItem item) {
        super.onBind(item);
        favTextContentTextView.setText(item.content);
    }

    void showFavText() {
        new AlertDialog.Builder(itemView.getContext()).setMessage(item.content).setPositiveButton("确定", null).show();
    }
}
