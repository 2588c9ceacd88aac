package cn.brimetec.chat.kit.mm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picture of the media entry given (a minimal stand-in until area B's preview lands).
 */
public class MMPreviewActivity extends AppCompatActivity {

    public static void previewMedia(Context context, List<MediaEntry> entries, int current) {
        Intent intent = new Intent(context, MMPreviewActivity.class);
        intent.putParcelableArrayListExtra("mediaInfos", new ArrayList<>(entries));
        intent.putExtra("current", current);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        setContentView(image);
        List<MediaEntry> entries = getIntent().getParcelableArrayListExtra("mediaInfos");
        MediaEntry entry = entries.get(getIntent().getIntExtra("current", 0));
        Glide.with(image).load(TextUtils.isEmpty(entry.getMediaLocalPath()) ? entry.getMediaUrl() : entry.getMediaLocalPath()).into(image);
    }
}
