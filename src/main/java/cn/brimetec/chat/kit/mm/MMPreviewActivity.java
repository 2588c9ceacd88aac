/*
 * Shows photos and videos one per page in a ViewPager2 built in code, with no layout file.
 * previewMedia copies the entries into the intent as parcelables along with the start index.
 * onCreate reads them back and jumps to that index without animation. Each bind clears the
 * recycled page and adds either a VideoView that starts playing or an ImageView that Glide loads,
 * preferring the local path over the URL.
 */
package cn.brimetec.chat.kit.mm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through photos and videos, starting at the one given.
 */
public class MMPreviewActivity extends AppCompatActivity {
    private List<MediaEntry> entries;

    public static void previewMedia(Context context, List<MediaEntry> entries, int current) {
        Intent intent = new Intent(context, MMPreviewActivity.class);
        // putParcelableArrayListExtra needs an ArrayList, so any List is copied into one. The
        // extra name must match the one read in onCreate.
        intent.putParcelableArrayListExtra("mediaInfos", new ArrayList<>(entries));
        intent.putExtra("current", current);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entries = getIntent().getParcelableArrayListExtra("mediaInfos");
        ViewPager2 pager = new ViewPager2(this);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FrameLayout page = new FrameLayout(parent.getContext());
                // ViewPager2 throws if a page does not fill it in both directions, so each page is
                // MATCH_PARENT.
                page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                MediaEntry entry = entries.get(position);
                // A null or empty local path falls back to the URL. For example, a local path of
                // "" together with a set URL loads the URL.
                String path = TextUtils.isEmpty(entry.getMediaLocalPath()) ? entry.getMediaUrl() : entry.getMediaLocalPath();
                FrameLayout page = (FrameLayout) holder.itemView;
                // Pages are recycled, so views from an earlier entry are removed before new ones
                // are added.
                page.removeAllViews();
                // Only type 1 is treated as video; every other value, including the default 0, is
                // shown as an image.
                if (entry.getType() == 1) {
                    VideoView video = new VideoView(page.getContext());
                    page.addView(video);
                    video.setVideoPath(path);
                    video.start();
                } else {
                    ImageView image = new ImageView(page.getContext());
                    page.addView(image);
                    Glide.with(image).load(path).into(image);
                }
            }

            @Override
            public int getItemCount() {
                return entries.size();
            }
        });
        setContentView(pager);
        // The adapter is set before the jump so the index can be applied. false skips the smooth
        // scroll, and ViewPager2 clamps an out-of-range index into the list.
        pager.setCurrentItem(getIntent().getIntExtra("current", 0), false);
    }
}
