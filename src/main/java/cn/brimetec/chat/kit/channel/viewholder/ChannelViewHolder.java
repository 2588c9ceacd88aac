package cn.brimetec.chat.kit.channel.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import cn.wildfirechat.model.ChannelInfo;

import com.hsuccess.uikit.R;

/**
 * A channel row: portrait and name.
 */
public class ChannelViewHolder extends RecyclerView.ViewHolder {
    ImageView portraitImageView;
    TextView channelNameTextView;

    public ChannelViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void onBind(ChannelInfo channel) {
        channelNameTextView.setText(channel.name);
        Glide.with(itemView).load(channel.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
    }
}
