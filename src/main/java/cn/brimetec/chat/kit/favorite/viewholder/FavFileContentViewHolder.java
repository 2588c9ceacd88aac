/*
 * Binds a file favorite's name and a short size string; a tap hands the file URL to an app
 * registered to view its type.
 */
package cn.brimetec.chat.kit.favorite.viewholder;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import cn.brimetec.chat.kit.favorite.FavoriteItem;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * A saved file: name and size; a tap opens it in an app that views its type.
 */
public class FavFileContentViewHolder extends FavContentViewHolder {
    ImageView fileIconImageView;
    TextView fileNameTextView;
    TextView fileSizeTextView;

    public FavFileContentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBind(final FavoriteItem item) {
        super.onBind(item);
        fileNameTextView.setText(item.title);
        // formatShortFileSize gives a short rounded value with a unit, e.g. 1536 bytes shows as
        // about 1.5 kB.
        fileSizeTextView.setText(Formatter.formatShortFileSize(itemView.getContext(), item.size));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The MIME type comes from the lowercased extension of the title: "report.PDF"
                // gives "pdf" and then "application/pdf". An extension the map does not know
                // yields a null type.
                intent.setDataAndType(Uri.parse(item.url), MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(item.title).toLowerCase()));
                try {
                    v.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showShort("没有可以打开此文件的应用");
                }
            }
        });
    }
}
